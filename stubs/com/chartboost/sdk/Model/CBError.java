// Stand-in for the Chartboost SDK (an ad service that no registry serves): see README.
package com.chartboost.sdk.Model;

public class CBError {
    public enum CBImpressionError { SESSION_NOT_STARTED }
}
