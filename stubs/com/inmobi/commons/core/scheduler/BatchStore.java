// Stand-in for the InMobi SDK (an ad service that no registry serves): see README.
package com.inmobi.commons.core.scheduler;

import java.util.List;

/** Where a config name's events wait to be sent; the caller implements it. */
public interface BatchStore {
    String getNameForId(int eventId);

    void delete(List<Integer> eventIds);

    void deleteExpired(long eventTtl, String name);

    int getCount(String name);

    boolean hasOldEvents(long maxEventAge, String name);

    boolean isIntervalElapsed(long sendInterval, long maxEventAge, String name);

    long getLastSendTime(String name);

    void setLastSendTime(long time, String name);
}
