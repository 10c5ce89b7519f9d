// Stand-in for the StartApp SDK (an ad service that no registry serves): see README.
package com.startapp.android.publish.adsCommon;

/** Any ad that the callbacks report on. */
public interface Ad {
}
