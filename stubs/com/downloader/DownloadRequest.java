// Stand-in for PRDownloader (a library that no registry serves): see README.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One download. start() fetches the URL into dirPath/fileName on a worker thread and reports
 * start, progress and then completion or an Error on the main thread.
 */
public class DownloadRequest {
    private static final AtomicInteger ids = new AtomicInteger();

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnProgressListener onProgressListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest build() {
        return this;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    /** The stand-in's downloads are never paused, so this listener is never called. */
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        return this;
    }

    /** The stand-in's downloads are never cancelled, so this listener is never called. */
    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    public int start(final OnDownloadListener listener) {
        // Ids count up from 1 for each start, so the same URL, folder and file get a new id every
        // time; PRDownloader itself derives the id from those three values.
        int id = ids.incrementAndGet();
        new Thread(() -> {
            Error error = fetch();
            main.post(() -> {
                if (error == null) listener.onDownloadComplete();
                else listener.onError(error);
            });
        }, "PRDownloader-" + id).start();
        return id;
    }

    private Error fetch() {
        try {
            URLConnection connection = new URL(url).openConnection();
            connection.setConnectTimeout(PRDownloader.config.timeoutMillis);
            connection.setReadTimeout(PRDownloader.config.timeoutMillis);
            if (connection instanceof HttpURLConnection) {
                int code = ((HttpURLConnection) connection).getResponseCode();
                if (code >= 400) return new Error();
            }
            if (onStartOrResumeListener != null) main.post(onStartOrResumeListener::onStartOrResume);
            File dir = new File(dirPath);
            if (!dir.isDirectory() && !dir.mkdirs()) return new Error();
            // Bytes are written straight into the target file, whereas PRDownloader downloads to a
            // temporary file and renames it only once the download completes.
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(new File(dir, fileName))) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    if (onProgressListener != null) main.post(() -> onProgressListener.onProgress(new Progress()));
                }
            }
            return null;
        } catch (IOException | RuntimeException e) {
            return new Error();
        }
    }
}
