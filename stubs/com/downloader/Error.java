// Stand-in for PRDownloader (a library that no registry serves): see README.
package com.downloader;

/** Why a download failed: the server answered with an error, or the connection or file failed. */
public class Error {
    private final boolean serverError;
    private final String message;

    public Error(boolean serverError, String message) {
        this.serverError = serverError;
        this.message = message;
    }

    public boolean isServerError() {
        return serverError;
    }

    public boolean isConnectionError() {
        return !serverError;
    }

    public String getMessage() {
        return message;
    }
}
