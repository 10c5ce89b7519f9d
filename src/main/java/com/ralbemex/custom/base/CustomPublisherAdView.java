/*
 * Web-type ad view. On construction it fills itself with a plain WebView that loads a fixed page,
 * sized through layout params and laid out by hand. load and setAdUnitId act on the webView field
 * only when it is non-null. load also reports onAdLoaded and then onLoadNextAds to the listener
 * stored by setAdListener, so that listener must be set before load.
 */
package com.ralbemex.custom.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.android.gms.base.listeners.AdsListener;
import com.google.android.gms.base.model.AdsSize;
import com.ralbemex.custom.model.AppInfoAd;

@SuppressLint("ViewConstructor")
public class CustomPublisherAdView extends BaseAdView {

    WebView webViewSimple;
    AdsListener listener;
    CustomWebView webView;

    public CustomPublisherAdView(Context context, AppInfoAd mobileApp, AdsSize adsSize) {
        super(context, mobileApp, adsSize);
        init();
    }

    private void init() {

        // Full parent width and a fixed height of 500 pixels.
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 500));
        this.setBackgroundColor(Color.TRANSPARENT);

        webViewSimple = new WebView(super.getContext());
        webViewSimple.loadUrl("https://google.com.tr");
        webViewSimple.setLayoutParams(new LinearLayout.LayoutParams(200, 100));
        webViewSimple.setBackgroundColor(Color.WHITE);
        // The bounds are set directly because this class's onLayout is empty and never positions
        // children. Example: a 1080 by 1920 screen gives bounds 5, 5, 1075, 1900.
        webViewSimple.layout(5, 5,
                super.getContext().getResources().getDisplayMetrics().widthPixels - 5,
                super.getContext().getResources().getDisplayMetrics().heightPixels - 20
        );

        removeAllViews();
        this.removeAllViews();
        this.addView(webViewSimple);
    }

    @Override
    public void load() {
        if (webView != null) {
            webView.getTheWebView().loadUrl("http://www.google.com");
        }
        // Events are reported right away, without waiting for any page to finish loading.
        if (listener != null) {
            listener.onAdLoaded();
            listener.onLoadNextAds();
        }
    }

    @Override
    public void setAdSizes(AdsSize adsSizes) {

    }

    @Override
    public void setAdUnitId(String unitId) {

        if (webView != null) {
            webView.setMessage(unitId);
        }
    }

    @Override
    public void setAdListener(AdsListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewGroup getView() {
        return this;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

    }


}
