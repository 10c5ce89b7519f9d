// Stand-in for the Google Mobile Ads SDK (an ad service that no registry serves): see README.
package com.google.android.gms.ads;

/** A banner size, named by its constant. */
public final class AdSize {
    public static final AdSize BANNER = new AdSize();
    public static final AdSize LARGE_BANNER = new AdSize();
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();
    public static final AdSize FULL_BANNER = new AdSize();
    public static final AdSize SMART_BANNER = new AdSize();
    /** The small square size that the project asks for under this name. */
    public static final AdSize zzaao = new AdSize();

    private AdSize() {
    }
}
