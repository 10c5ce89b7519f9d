// Stand-in for PRDownloader (a library that no registry serves): see README.
package com.downloader;

/** Reported after each chunk written. */
public class Progress {
}
