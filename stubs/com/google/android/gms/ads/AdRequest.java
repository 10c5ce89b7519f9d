// Stand-in for the Google Mobile Ads SDK (an ad service that no registry serves): see README.
package com.google.android.gms.ads;

/** A request. The stand-in serves every device alike, so the test devices change nothing. */
public class AdRequest {
    /** The error code of a load whose ad unit id is empty. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
