/*
 * Banner size choices; AdsConfig matches these names case-insensitively.
 */
package com.google.android.gms.base.model;

public enum AdsSize {
    BANNER_AUTO,
    BANNER_SMALL,
    BANNER_SMALL_RECTANGLE,
    BANNER_LARGE,
    BANNER_MEDIUM_RECTANGLE,
    BANNER_FULL,
    BANNER_SPECIAL,
}
