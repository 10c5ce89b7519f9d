/*
 * A list-row ad view that picks one adapter item at construction and passes view, listener and
 * load calls on to it. The constructor stores the activity and the requested size, then init calls
 * setConfig. setConfig reads AdsManager.AdapterListType or a PolicyAdapterList stored under the
 * custom key, and it applies the size. init then builds an item for the network, using a random
 * policy pick for RANDOM, or a NoneAdapterItem when the configuration or type is inactive. The
 * forwarding listener reports both openings and clicks to the configuration.
 */
package com.google.ads.base.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.facebook.ads.base.FacebookAdapterItemAd;
import com.google.ads.AdsManager;
import com.google.ads.base.design.NoneAdapterItem;
import com.google.ads.policies.PolicyAdapterList;
import com.google.android.gms.ads.modern.google.GoogleAdapterItemAd;
import com.google.android.gms.base.listeners.AdsListener;
import com.google.android.gms.base.model.AdsConfig;
import com.google.android.gms.base.model.AdsSize;
import com.google.android.gms.base.model.Items.AdapterItem;
import com.google.android.gms.base.permission.AdsNetworks;
import com.inmobi.base.InMobiAdapterItemAd;
import com.ralbemex.custom.CustomAdapterItem;
import com.startapp.base.StartappAdapterItemAd;

@SuppressLint("ViewConstructor")
public class AdapterItemViewAds extends AdapterItem {

    /**
     * The item that calls are passed to. It stays null for networks such as YAHOO or APPNEXT when
     * they are chosen directly, which is why getView, setAdsListener and loadAd check it.
     */
    private AdapterItem adapterAds;
    private AdsNetworks adsNetworks;
    /**
     * The caller's listener, which the wrapper built in the private SetListener reads when events
     * arrive.
     */
    private AdsListener listener;
    /**
     * Held while the wrapper is attached to adapterAds.
     */
    private final Object lock = new Object();
    private AdsConfig adsConfig = null;
    /**
     * The key for a dynamic PolicyAdapterList; when it is empty, AdapterListType is used.
     */
    private String CustomKey = "";
    private boolean isTypeActive = true;
    private Activity activity;

    /**
     * adsSize must be set before init, because setConfig copies it into the configuration. The
     * activity is kept for the networks whose items are built from it.
     */
    public AdapterItemViewAds(Activity context, AdsSize adsSize) {
        super(context.getApplicationContext());
        activity = context;
        this.adsSize = adsSize;
        init(context.getApplicationContext());
    }

    private void init(Context context) {
        // Fills adsConfig, isTypeActive and adsNetworks, which the check below reads.
        setConfig();

        // Both the configuration and the list type must be active; there is no override flag.
        if (adsConfig.isActive() && this.isTypeActive) {

            if (adsNetworks == AdsNetworks.RANDOM) {
                // For RANDOM a policy picks the network; getRandom assigns adapterAds and also
                // returns it.
                adapterAds = getRandom(context, getRandomAdsNetworks(), adsConfig);

            } else if (adsNetworks == AdsNetworks.GOOGLE) {
                adapterAds = new GoogleAdapterItemAd(context, adsConfig);

            } else if (adsNetworks == AdsNetworks.FACEBOOK) {

                adapterAds = new FacebookAdapterItemAd(context, adsConfig);

            } else if (adsNetworks == AdsNetworks.YAHOO) {
                // no adapter item for this network

            } else if (adsNetworks == AdsNetworks.MADS) {
                // no adapter item for this network

            } else if (adsNetworks == AdsNetworks.WEBGOOGLE) {
                // no adapter item for this network

            } else if (adsNetworks == AdsNetworks.INMOBI) {

                // InMobi, like Startapp below, is built from the activity rather than the
                // application context.
                adapterAds = new InMobiAdapterItemAd(activity, adsConfig);


            } else if (adsNetworks == AdsNetworks.APPNEXT) {
                // no adapter item for this network

            } else if (adsNetworks == AdsNetworks.STARTAPP) {
                adapterAds = new StartappAdapterItemAd(activity, adsConfig);
            } else if (adsNetworks == AdsNetworks.CUSTOM) {
                adapterAds = new CustomAdapterItem(context, adsConfig);

            } else {
                // Networks without their own branch fall back to the empty placeholder.
                adapterAds = new NoneAdapterItem(context, adsConfig);
            }

        } else adapterAds = new NoneAdapterItem(context, adsConfig);

    }


    /**
     * An empty key reads AdapterListType. Otherwise the matching PolicyAdapterList is read,
     * falling back to AdapterListType when the entry is of another type or the lookup throws.
     */
    private void setConfig() {
        if (CustomKey.isEmpty()) {
            adsConfig = AdsManager.AdapterListType.getAdsConfig();
            isTypeActive = AdsManager.AdapterListType.isActive();
            adsNetworks = AdsManager.AdapterListType.adsNetworks;
        } else {

            try {
                if (AdsManager.getDynamicConfig(CustomKey) instanceof PolicyAdapterList) {

                    PolicyAdapterList policyAdapterList = (PolicyAdapterList) AdsManager.getDynamicConfig(CustomKey);

                    adsConfig = policyAdapterList.getAdsConfig();
                    isTypeActive = policyAdapterList.isActive();
                    adsNetworks = policyAdapterList.adsNetworks;

                } else {
                    adsConfig = AdsManager.AdapterListType.getAdsConfig();
                    isTypeActive = AdsManager.AdapterListType.isActive();
                    adsNetworks = AdsManager.AdapterListType.adsNetworks;
                }
            } catch (Exception ex) {
                adsConfig = AdsManager.AdapterListType.getAdsConfig();
                isTypeActive = AdsManager.AdapterListType.isActive();
                adsNetworks = AdsManager.AdapterListType.adsNetworks;
            }
        }
        // A null size keeps whatever size the configuration already had; any other size replaces
        // it on the returned configuration.
        if (adsSize != null)
            adsConfig.setAdsSize(adsSize);
    }

    /**
     * Picks the network for RANDOM mode from the same source setConfig uses, falling back to
     * AdapterListType's random policy if any exception occurs.
     */
    private AdsNetworks getRandomAdsNetworks() {
        try {

            if (!CustomKey.isEmpty() && AdsManager.getDynamicConfig(CustomKey) instanceof PolicyAdapterList) {
                return ((PolicyAdapterList) AdsManager.getDynamicConfig(CustomKey)).getRandomPolicy().getAdsNetworks();
            } else {
                return AdsManager.AdapterListType.getRandomPolicy().getAdsNetworks();
            }
        } catch (Exception ex) {
            return AdsManager.AdapterListType.getRandomPolicy().getAdsNetworks();
        }
    }


    /**
     * An empty override, so this wrapper positions no children of its own.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }


    @Override
    public ViewGroup getView() {
        // Returns the delegate's view so the network ad is what gets shown, and this empty wrapper
        // only when there is no delegate.
        if (adapterAds != null) {
            return adapterAds.getView();
        } else return this;
    }


    /**
     * There is no starting placeholder here. YAHOO, MADS, WEBGOOGLE and APPNEXT leave adapterAds
     * as it was, which is null when called from init. Any network without a branch gets a
     * NoneAdapterItem.
     */
    private AdapterItem getRandom(Context context, AdsNetworks adsNetworks, AdsConfig adsConfig) {

        if (adsNetworks == AdsNetworks.GOOGLE) {
            adapterAds = new GoogleAdapterItemAd(context, adsConfig);

        } else if (adsNetworks == AdsNetworks.FACEBOOK) {
            adapterAds = new FacebookAdapterItemAd(context, adsConfig);

        } else if (adsNetworks == AdsNetworks.YAHOO) {
            // no adapter item for this network

        } else if (adsNetworks == AdsNetworks.STARTAPP) {
            // Startapp and InMobi items are built from the activity.
            adapterAds = new StartappAdapterItemAd(activity, this.adsConfig);


        } else if (adsNetworks == AdsNetworks.MADS) {
            // no adapter item for this network

        } else if (adsNetworks == AdsNetworks.WEBGOOGLE) {
            // no adapter item for this network

        } else if (adsNetworks == AdsNetworks.INMOBI) {

            adapterAds = new InMobiAdapterItemAd(activity, adsConfig);


        } else if (adsNetworks == AdsNetworks.APPNEXT) {
            // no adapter item for this network

        } else if (adsNetworks == AdsNetworks.CUSTOM) {
            adapterAds = new CustomAdapterItem(context, adsConfig);

        } else
            adapterAds = new NoneAdapterItem(context, adsConfig);

        return adapterAds;
    }

    /**
     * Does nothing when there is no delegate. Otherwise it stores the listener before wrapping,
     * because the wrapper reads that field.
     */
    public final void setAdsListener(final AdsListener adsListener) {
        if (adapterAds != null) {
            listener = adsListener;
            synchronized (lock) {
                SetListener();
            }
        }
    }


    private final void SetListener() {
        // For each event the wrapper runs AdsListener's own handler first and then the caller's.
        adapterAds.SetListener(new AdsListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                listener.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                listener.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                listener.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                listener.onAdOpened();
                // Opening the ad is reported through adsConfig.onClick(), as a click is below.
                adsConfig.onClick();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                listener.onAdLoaded();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                listener.onAdClicked();
                adsConfig.onClick();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                listener.onAdImpression();
            }

            @Override
            public void onLoadNextAds() {
                super.onLoadNextAds();
                listener.onLoadNextAds();
            }
        });
    }

    @Override
    public final void loadAd() {
        // The configuration's active state is checked again at load time, so a config that has
        // since turned inactive loads nothing.
        if (adapterAds != null && adsConfig.isActive())
            adapterAds.loadAd();
    }


}
