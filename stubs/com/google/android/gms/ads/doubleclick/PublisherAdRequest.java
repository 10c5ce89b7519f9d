// Stand-in for the Google Mobile Ads SDK (an ad service that no registry serves): see README.
package com.google.android.gms.ads.doubleclick;

import com.google.android.gms.ads.AdRequest;

/** A publisher request; like AdRequest it only carries its test devices. */
public final class PublisherAdRequest {
    final AdRequest request;

    private PublisherAdRequest(AdRequest request) {
        this.request = request;
    }

    public static final class Builder {
        private final AdRequest.Builder builder = new AdRequest.Builder();

        public Builder addTestDevice(String deviceId) {
            builder.addTestDevice(deviceId);
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest(builder.build());
        }
    }
}
