// Stand-in for the Audience Network SDK (an ad service whose served builds cannot run on the JVM): see README.
package com.facebook.ads;

/** A native ad handed out by NativeAdsManager. The stand-in's ads never expire. */
public class NativeAd implements Ad {
    public boolean isAdInvalidated() {
        return false;
    }
}
