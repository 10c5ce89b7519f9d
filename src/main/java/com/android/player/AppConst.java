/*
 * Keeps the player's settings (download switch, back-play flag, several key strings, score
 * activation, first-run flag) in fields and mirrors each one in the SPUtils default preferences.
 * The constructor calls load() to restore stored values. Every setter updates its field and then
 * writes that value under the key built by GetName, so a new instance sees what earlier setters
 * saved. Storage errors are swallowed, so the in-memory value stays changed even if the write
 * failed.
 */
package com.android.player;

import com.blankj.utilcode.util.SPUtils;

public class AppConst {

	public String getDownloadPackage() {
		return DownloadPackage;
	}

	public void setDownloadPackage(String downloadPackage) {
		this.DownloadPackage = downloadPackage;
		try {
			SPUtils.getInstance().put(GetName("DownloadPackage"), this.DownloadPackage);
		} catch (Exception ex) {
		}
	}

	/**
	 * 下载信息
	 */
	private String DownloadPackage;

	/**
	 * 0不允许下载，1允许
	 */
	private int IsDownload = 0;
	/**
	 * 退出继续播放 true,false 返回到后台
	 */
	private boolean IsBackPlay = true;
	/**
	 * 秘钥
	 */
	private String Key = "";

	/**
	 * 下载秘钥
	 */
	private String DownloadKey = "";

	/**
	 * 用户秘钥
	 */
	private String UserKey = "";

	/**
	 * 自定义秘钥
	 */
	private String CustomKey;

	/**
	 * 积分秘钥
	 */
	private String ScoreKey;

	/**
	 * 是否激活积分
	 */
	private boolean IsActiveScore = false;

	/**
	 * 是否初次运行
	 */
	private boolean IsFirstRun;

	public void setCustomKey(String customKey) {
		this.CustomKey = customKey;

		try {
			SPUtils.getInstance().put(GetName("CustomKey"), this.CustomKey);
		} catch (Exception ex) {
		}
	}

	public String getScoreKey() {
		return ScoreKey;
	}

	public void setScoreKey(String scoreKey) {
		this.ScoreKey = scoreKey;

		try {
			SPUtils.getInstance().put(GetName("ScoreKey"), this.ScoreKey);
		} catch (Exception ex) {
		}
	}

	public boolean isActiveScore() {
		return IsActiveScore;
	}

	public void setActiveScore(boolean activeScore) {
		this.IsActiveScore = activeScore;
		try {
			SPUtils.getInstance().put(GetName("IsActiveScore"), this.IsActiveScore);
		} catch (Exception ex) {
		}
	}

	public AppConst() {
		load();
	}

	public boolean isFirstRun() {
		return IsFirstRun;
	}

	public void setFirstRun(boolean firstRun) {
		this.IsFirstRun = firstRun;
		try {
			if (firstRun) {
				// The flag is stored as a string marker rather than a boolean; load() treats any
				// non-empty stored string as true, so "" means false.
				SPUtils.getInstance().put(GetName("IsFirstRun"), "IsFirstRun");
			} else {
				SPUtils.getInstance().put(GetName("IsFirstRun"), "");
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * Returns the raw stored value, unlike getIsDownload, which also checks the keys.
	 */
	public int isDownloadState() {
		return IsDownload;
	}

	/**
	 * Allows download when the user key matches the download key ignoring case. For example,
	 * UserKey "abc" and DownloadKey "ABC" give true even if IsDownload is 0. An empty UserKey
	 * never matches, and then any non-zero IsDownload counts as allowed.
	 */
	public boolean getIsDownload() {
		//先验证用户秘钥与下载秘钥
		if (!UserKey.isEmpty() && UserKey.toLowerCase().equalsIgnoreCase(DownloadKey.toLowerCase()))
			return true;
		else
			return IsDownload != 0;
	}

	public boolean getIsBackPlay() {
		return IsBackPlay;
	}

	public String getKey() {
		return Key;
	}

	public void setDownloadKey(String downloadKey) {
		this.DownloadKey = downloadKey;
		try {
			SPUtils.getInstance().put(GetName("DownloadKey"), this.DownloadKey);
		} catch (Exception ex) {
		}
	}

	public void setUserKey(String userKey) {
		this.UserKey = userKey;
		try {
			SPUtils.getInstance().put(GetName("UserKey"), this.UserKey);
		} catch (Exception ex) {
		}
	}

	public void setKey(String key) {
		this.Key = key;

		try {
			SPUtils.getInstance().put(GetName("Key"), this.Key);
		} catch (Exception ex) {
		}
	}

	public void setIsDownload(int isDownload) {
		this.IsDownload = isDownload;

		try {
			SPUtils.getInstance().put(GetName("IsDownload"), this.IsDownload);
		} catch (Exception ex) {
		}
	}

	public void setIsBackPlay(boolean isBackPlay) {
		this.IsBackPlay = isBackPlay;
		try {
			SPUtils.getInstance().put(GetName("IsBackPlay"), this.IsBackPlay);
		} catch (Exception ex) {
		}
	}

	/**
	 * Prefixes every preference key so these settings don't collide with other keys in the same
	 * store, e.g. "Key" becomes "AppConstKey".
	 */
	private String GetName(String str) {
		return "AppConst" + str;
	}

	/**
	 * 加载配置信息
	 */
	private void load() {
		// Values not stored yet keep the field initializers. Any read that throws skips all the
		// reads after it.
		try {
			IsDownload = SPUtils.getInstance().getInt(GetName("IsDownload"), IsDownload);
			IsBackPlay = SPUtils.getInstance().getBoolean(GetName("IsBackPlay"), IsBackPlay);
			// From here on the reads pass no default, so a missing entry takes the library's
			// default rather than the field initializer.
			IsActiveScore = SPUtils.getInstance().getBoolean(GetName("IsActiveScore"));
			Key = SPUtils.getInstance().getString(GetName("Key"));
			DownloadKey = SPUtils.getInstance().getString(GetName("DownloadKey"));
			UserKey = SPUtils.getInstance().getString(GetName("UserKey"));

			CustomKey = SPUtils.getInstance().getString(GetName("CustomKey"));

			ScoreKey = SPUtils.getInstance().getString(GetName("ScoreKey"));

			DownloadPackage = SPUtils.getInstance().getString(GetName("DownloadPackage"));

			// Pairs with setFirstRun: true only when the marker string was saved non-empty.
			IsFirstRun = !SPUtils.getInstance().getString(GetName("IsFirstRun")).isEmpty();
		} catch (Exception ex) {

		}
	}
}
