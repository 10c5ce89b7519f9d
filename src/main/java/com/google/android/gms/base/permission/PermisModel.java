/*
 * Describes one ad network's capabilities: a boxed Boolean flag for each ad format, plus the
 * network, an ANOSupport level and an open-source flag, all set once by the constructor.
 */
package com.google.android.gms.base.permission;

public class PermisModel {
    /**
     * The flags are boxed Booleans, so they may be null, and testing a null one directly in a
     * condition throws.
     */
    public Boolean Banner;
    public Boolean Interstitial;
    public Boolean RewardedVideo;
    public Boolean RewardedVideoAPIs;
    public Boolean NativeAdvanced;
    public AdsNetworks AdNetwork;
    public ANOSupport anoSupport;
    public Boolean OpenSource;

    /**
     * Callers must pass values in parameter order, which differs from the order of the fields.
     */
    public PermisModel(Boolean Banner, Boolean Interstitial, Boolean RewardedVideo,Boolean RewardedVideoAPIs, Boolean NativeAdvanced, AdsNetworks AdNetwork, ANOSupport anoSupport, Boolean OpenSource) {
        this.AdNetwork = AdNetwork;
        this.Banner = Banner;
        this.Interstitial = Interstitial;
        this.RewardedVideo = RewardedVideo;
        this.RewardedVideoAPIs=RewardedVideoAPIs;
        this.NativeAdvanced = NativeAdvanced;
        this.anoSupport = anoSupport;
        this.OpenSource = OpenSource;
    }
}
