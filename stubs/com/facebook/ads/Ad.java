// Stand-in for the Audience Network SDK (an ad service whose served builds cannot run on the JVM): see README.
package com.facebook.ads;

/** Any ad that the callbacks report on. */
public interface Ad {
}
