// Stand-in for the InMobi SDK (an ad service that no registry serves): see README.
package com.inmobi.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import com.inmobi.ads.listeners.BannerAdEventListener;

import java.util.HashMap;

/**
 * A banner view. load() fills on the main thread (load succeeded, then displayed) or fails with
 * the request status; a click on a filled banner reports clicked.
 */
public class InMobiBanner extends RelativeLayout {
    private final long placementId;
    private BannerAdEventListener listener = new BannerAdEventListener() {
    };
    private boolean loaded;

    public InMobiBanner(Context context, long placementId) {
        super(context);
        this.placementId = placementId;
        super.setOnClickListener(v -> {
            if (loaded) listener.onAdClicked(this, new HashMap<>());
        });
    }

    public void setListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void load() {
        InMobiAdRequestStatus.load(placementId, status -> {
            loaded = status.filled();
            if (loaded) {
                listener.onAdLoadSucceeded(this);
                listener.onAdDisplayed(this);
            } else {
                listener.onAdLoadFailed(this, status);
            }
        });
    }
}
