/*
 * Shows a Google PublisherAdView as a list item. The constructor creates the view, and init
 * applies the size mapped from the config's AdsSize and the config's ad unit id. loadAd sends a
 * request, adding test devices when GoogleConfig.IsDebug is set. Requests are sent only until a
 * load succeeds. SetListener forwards SDK callbacks to the AdsListener and sets isLoaded on
 * success. isLoaded changes only inside that listener, so until SetListener has been called every
 * loadAd sends a new request.
 */
package com.google.android.gms.ads.modern.google;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.base.listeners.AdsListener;
import com.google.android.gms.base.model.AdsConfig;
import com.google.android.gms.base.model.AdsSize;
import com.google.android.gms.base.model.Items.AdapterItem;

@SuppressLint("ViewConstructor")
public class GoogleAdapterItemAd extends AdapterItem {

    private PublisherAdView googleAds;
    private AdsConfig config;
    /**
     * Set true only by the onAdLoaded callback; a failed load leaves it false, so the next loadAd
     * tries again.
     */
    private boolean isLoaded=false;
    public  GoogleAdapterItemAd(Context context,AdsConfig config){
        super(context,config);
        googleAds=new PublisherAdView(context);
        this.config=config;
        init();
    }

    /**
     * Returns the ad view to embed in the list, or this item itself if the view is null.
     */
    @Override
    public ViewGroup getView() {
     if(this.googleAds!=null)
        return googleAds;
     return this;
    }

    /**
     * Must run before any load, since the size and ad unit id have to be set on the view before a
     * request is made.
     */
    private void init()
    {
        googleAds.setAdSizes(getSize());
        googleAds.setAdUnitId(config.getAdsID());
    }
    /**
     * Maps the library's AdsSize to the SDK's AdSize by comparing references. BANNER_AUTO, any
     * unmatched value and null all give SMART_BANNER.
     */
    private AdSize getSize(){
        if(config.getAdsSize()== AdsSize.BANNER_SMALL)
            return AdSize.BANNER;
        else if(config.getAdsSize()== AdsSize.BANNER_LARGE)
            return AdSize.LARGE_BANNER;
        else if(config.getAdsSize()== AdsSize.BANNER_MEDIUM_RECTANGLE)
            return AdSize.MEDIUM_RECTANGLE;
        else if(config.getAdsSize()== AdsSize.BANNER_SMALL_RECTANGLE)
            return AdSize.zzaao;
        else if(config.getAdsSize()== AdsSize.BANNER_FULL)
            return AdSize.FULL_BANNER;
        else if(config.getAdsSize()== AdsSize.BANNER_AUTO)
            return AdSize.SMART_BANNER;
        else
            return AdSize.SMART_BANNER;

    }

    /**
     * The base loadAd always runs; the SDK request is skipped once isLoaded is true, so a view
     * that has loaded keeps its ad.
     */
    @Override
    public void loadAd() {
        super.loadAd();
        if(this.googleAds!=null) {
            if(!isLoaded) {
                PublisherAdRequest request = null;
                // In debug builds the request adds this device's hashed id and a fixed id as test
                // devices.
                if (GoogleConfig.IsDebug)
                    request = new PublisherAdRequest.Builder()
                            .addTestDevice(GoogleConfig.getDeviceID(super.getContext()))
                            .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
                else
                    request = new PublisherAdRequest.Builder().build();
                googleAds.loadAd(request);
            }
        }
    }


    /**
     * Final, so subclasses cannot change how callbacks are forwarded.
     */
    @Override
    public final void SetListener(final AdsListener listener) {
        this.googleAds.setAdListener(new AdListener() {
                                         @Override
                                         public void onAdLoaded() {
                                             super.onAdLoaded();
                                             listener.onAdLoaded();
                                             // Load success and load failure both call
                                             // onLoadNextAds, so the caller moves on either way.
                                             listener.onLoadNextAds();
                                             // Set after the listener calls, so a listener that
                                             // calls loadAd from onAdLoaded still sends another
                                             // request.
                                             isLoaded=true;
                                         }

                                         @Override
                                         public void onAdFailedToLoad(int i) {
                                             listener.onAdFailedToLoad(i);
                                             listener.onLoadNextAds();
                                         }

                                         @Override
                                         public void onAdClosed() {
                                             super.onAdClosed();
                                             listener.onAdClosed();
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
                                         }

                                         @Override
                                         public void onAdClicked() {
                                             super.onAdClicked();
                                             listener.onAdClicked();

                                         }

                                         @Override
                                         public void onAdImpression() {
                                             super.onAdImpression();
                                             listener.onAdImpression();

                                         }
                                     });

    }

}
