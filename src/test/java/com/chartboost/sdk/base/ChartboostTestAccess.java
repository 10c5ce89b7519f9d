package com.chartboost.sdk.base;

/** Reads the keys that ChartboostConfig keeps for its package. */
public final class ChartboostTestAccess {
    private ChartboostTestAccess() {
    }

    public static String appId() {
        return ChartboostConfig.AppID;
    }

    public static String appSignature() {
        return ChartboostConfig.AppSignature;
    }
}
