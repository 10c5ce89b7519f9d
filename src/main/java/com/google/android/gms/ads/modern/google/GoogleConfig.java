/*
 * Holds process-wide static settings read by the Google ad wrappers. AppAdID is checked before
 * MobileAds is initialized, and IsDebug makes requests add test devices. getDeviceID hashes the
 * device's ANDROID_ID with MD5 and returns 32 upper-case hex characters, the form addTestDevice
 * receives. Any failure gives an empty string.
 */
package com.google.android.gms.ads.modern.google;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class GoogleConfig {

    //should config by your self
    public static String AppAdID = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";
    public static String DFP_AD_UNIT_ID = "/6499/example/native";
    public static String SIMPLE_TEMPLATE_ID = "10104090";
    /**
     * Defaults to true, so every request adds test devices until it is set to false.
     */
    public static boolean IsDebug = true;

    /**
     * Only replaces AppAdID. It must run before any wrapper is built, because the wrapper
     * constructors read AppAdID when they initialize MobileAds.
     */
    public static void init(Application context, String AppKey) {
        AppAdID = AppKey;
    }

    //get device id
    public static String getDeviceID(Context context) {
        // A null ANDROID_ID makes md5 throw on getBytes; the catch turns that into an empty id.
        try {
            String tmpSecureField = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return md5(tmpSecureField).toUpperCase();
        } catch (Exception ignore) {
            return "";
        }
    }

    private static String md5(String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest
                    .getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // 0xFF & turns the signed byte into 0..255, and the loop pads to two digits: byte
                // 0x0A gives "a", then "0a"; byte -1 gives 255, then "ff".
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable; getDeviceID then returns an empty id.
        return "";
    }

}
