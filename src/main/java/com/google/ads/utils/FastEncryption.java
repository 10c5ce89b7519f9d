/*
 * decrypt Base64-decodes its input with Android's DEFAULT flags and reads the bytes as UTF-8 text,
 * so "aGk=" gives "hi".
 */
package com.google.ads.utils;

import android.util.Base64;

import java.nio.charset.Charset;

public class FastEncryption {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    private String key="MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAKTJmTzIj416VRpUsbtRKKdbQH1vca04\n" +
            "sh/C/WERqeRsYnWkrZ13WDF+Js6w4vZUrO+UnvF78aeOKUWJ04GLHDcCAwEAAQ==";
    // Only Base64-decodes the data; the key argument is not used.
    public String decrypt(String data,String key){
        String value="";
        // Malformed Base64 makes decode throw IllegalArgumentException, which is not caught here.
        byte[] valueDecoded= Base64.decode(data,Base64.DEFAULT );
        value= new String(valueDecoded, Charset.forName("UTF-8"));
        return value;
    }
}
