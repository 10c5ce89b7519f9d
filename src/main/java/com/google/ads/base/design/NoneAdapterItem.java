/*
 * A placeholder list ad item used when no ad network applies; it adds no content and serves itself
 * as its view.
 */
package com.google.ads.base.design;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.base.model.AdsConfig;
import com.google.android.gms.base.model.Items.AdapterItem;

@SuppressLint("ViewConstructor")
public class NoneAdapterItem extends AdapterItem {

    public NoneAdapterItem(Context context, AdsConfig adsConfig) {
        super(context, adsConfig);
    }


    @Override
    public ViewGroup getView() {
        // Returning itself means callers always get a non-null, empty ViewGroup.
        return this;
    }

}
