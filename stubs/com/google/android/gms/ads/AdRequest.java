// Stand-in for the Google Mobile Ads SDK (an ad service that no registry serves): see README.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/** A request; it only carries the test devices it was built with. */
public class AdRequest {
    /** The error code of a load whose ad unit id is empty. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    final List<String> testDevices;

    protected AdRequest(List<String> testDevices) {
        this.testDevices = testDevices;
    }

    public static class Builder {
        private final List<String> testDevices = new ArrayList<>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(testDevices);
        }
    }
}
