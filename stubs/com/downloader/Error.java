// Stand-in for PRDownloader (a library that no registry serves): see README.
package com.downloader;

/** A failed download: the server's error status, or a connection or file failure. */
public class Error {
}
