package com.ralbemex.custom.utility;

import android.util.Base64;

import java.nio.charset.Charset;

public class Encryption {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String decrypt(String hash) {
        byte[] bytes = Base64.decode(hash, Base64.DEFAULT);
        return new String(bytes, UTF_8);//decoded string
    }
}
