// Stand-in for PRDownloader (a library that no registry serves): see README.
package com.downloader;

public class PRDownloaderConfig {
    /** The connect and read timeout of every download. */
    final int timeoutMillis = 20000;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public PRDownloaderConfig build() {
            return new PRDownloaderConfig();
        }
    }
}
