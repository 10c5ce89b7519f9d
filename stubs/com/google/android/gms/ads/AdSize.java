// Stand-in for the Google Mobile Ads SDK (an ad service that no registry serves): see README.
package com.google.android.gms.ads;

/** A banner size in dp; -1 is the full width. */
public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize FULL_BANNER = new AdSize(468, 60);
    public static final AdSize SMART_BANNER = new AdSize(-1, 50);
    /** The small square size that the project asks for under this name. */
    public static final AdSize zzaao = new AdSize(50, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
