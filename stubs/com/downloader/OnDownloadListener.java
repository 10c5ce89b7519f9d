// Stand-in for PRDownloader (a library that no registry serves): see README.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
