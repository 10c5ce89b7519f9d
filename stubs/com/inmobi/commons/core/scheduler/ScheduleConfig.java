// Stand-in for the InMobi SDK (an ad service that no registry serves): see README.
package com.inmobi.commons.core.scheduler;

/** How often and where one config name's events are sent. Times are in seconds. */
public class ScheduleConfig {
    public String name;
    public String url;
    public long sendInterval;
    public long eventTtl;
    public long maxEventAge;
    public int maxRetries;
    public int minBatchSizeType1;
    public int minBatchSizeOther;
    public long limitType1;
    public long limitOther;
}
