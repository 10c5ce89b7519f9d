// Stand-in for PRDownloader (a library that no registry serves): see README.
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
