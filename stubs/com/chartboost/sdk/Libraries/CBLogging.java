// Stand-in for the Chartboost SDK (an ad service that no registry serves): see README.
package com.chartboost.sdk.Libraries;

public class CBLogging {
    public enum Level { ALL }
}
