// Stand-in for the InMobi SDK (an ad service that no registry serves): see README.
package com.inmobi.commons.core.upload;

import com.inmobi.commons.core.scheduler.EventBatch;
import com.inmobi.commons.core.utilities.uid.UidMap;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

/**
 * Posts an event batch's payload to a URL, on the calling thread, trying up to the given number
 * of times. A 2xx answer reports onResponse; otherwise onResponseFlagged once the tries run out.
 */
public class Uploader {
    private static final Uploader INSTANCE = new Uploader();

    public static Uploader getInstance() {
        return INSTANCE;
    }

    /** limit caps the connect and read time of each try, in milliseconds (0: no cap). */
    public void upload(EventBatch batch, String url, int attempts, int maxAttempts, long limit,
                       UidMap uidMap, UploadListener listener) {
        boolean answered = false;
        for (int i = 0; i < Math.max(1, Math.min(attempts, maxAttempts)); i++) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setConnectTimeout((int) limit);
                connection.setReadTimeout((int) limit);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(batch.payload.getBytes(Charset.forName("UTF-8")));
                }
                int code = connection.getResponseCode();
                connection.disconnect();
                answered = true;
                if (code >= 200 && code < 300) {
                    listener.onResponse(batch);
                    return;
                }
            } catch (IOException ignored) {
            }
        }
        listener.onResponseFlagged(batch, answered);
    }
}
