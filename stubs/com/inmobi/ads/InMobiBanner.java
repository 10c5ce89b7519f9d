// Stand-in for the InMobi SDK (an ad service that no registry serves): see README.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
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
        new Handler(Looper.getMainLooper()).post(() -> {
            InMobiAdRequestStatus status = InMobiAdRequestStatus.of(placementId);
            loaded = status.getStatusCode() == InMobiAdRequestStatus.StatusCode.NO_ERROR;
            if (loaded) {
                listener.onAdLoadSucceeded(this);
                listener.onAdDisplayed(this);
            } else {
                listener.onAdLoadFailed(this, status);
            }
        });
    }
}
