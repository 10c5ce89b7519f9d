// Stand-in for the InMobi SDK (an ad service that no registry serves): see README.
package com.inmobi.commons.core.utilities.uid;

import java.util.HashMap;

/** The device ids that an upload may carry; the stand-in sends none. */
public class UidMap extends HashMap<String, String> {
}
