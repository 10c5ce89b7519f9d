// Stand-in for the StartApp SDK (an ad service that no registry serves): see README.
package com.startapp.android.publish.ads.banner.bannerstandard;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.ads.banner.BannerListener;

/**
 * A banner view, hidden until showBanner(). loadAd() fills on the main thread once
 * StartAppSDK.init had an app id, else reports failure; a click on a filled banner reports onClick.
 */
public class BannerStandard extends RelativeLayout {
    private BannerListener listener;
    private boolean loaded;

    public BannerStandard(Context context) {
        super(context);
        setVisibility(GONE);
        super.setOnClickListener(v -> {
            if (loaded && listener != null) listener.onClick(this);
        });
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = StartAppSDK.isInitialized();
            if (listener == null) return;
            if (loaded) listener.onReceiveAd(this);
            else listener.onFailedToReceiveAd(this);
        });
    }

    public void showBanner() {
        setVisibility(VISIBLE);
    }
}
