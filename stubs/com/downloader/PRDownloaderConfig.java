// Stand-in for PRDownloader (a library that no registry serves): see README.
package com.downloader;

public class PRDownloaderConfig {
    final int timeoutMillis;

    private PRDownloaderConfig(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private int timeoutMillis = 20000;

        public Builder setConnectTimeout(int timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
            return this;
        }

        public PRDownloaderConfig build() {
            return new PRDownloaderConfig(timeoutMillis);
        }
    }
}
