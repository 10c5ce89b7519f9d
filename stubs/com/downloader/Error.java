// Stand-in for PRDownloader (a library that no registry serves): see README.
package com.downloader;

/** Why a download failed: the server's error status, or the connection or file failure. */
public class Error {
    private final String message;

    public Error(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
