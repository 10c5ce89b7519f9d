package com.ralbemex.custom.server;

import com.ralbemex.custom.CustomConfig;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class AdsServer {

    /**
     * Fetches one ad from the config's mobileAppsUrl, passing the given value on as the
     * PackageName query parameter. Returns the body as sent (plain or Base64 JSON), or "" on any
     * failure.
     */
    public static String GetAds(String PackageName) {
        try {
            String url = CustomConfig.getServerKey();
            url += (url.contains("?") ? "&" : "?") + "PackageName=" + URLEncoder.encode(PackageName, "UTF-8");
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return "";
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
            }
            return body.toString("UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
