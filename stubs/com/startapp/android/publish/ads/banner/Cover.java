// Stand-in for the StartApp SDK (an ad service that no registry serves): see README.
package com.startapp.android.publish.ads.banner;

import android.content.Context;

import com.startapp.android.publish.ads.banner.bannerstandard.BannerStandard;

public class Cover extends BannerStandard {
    public Cover(Context context) {
        super(context);
    }
}
