// Stand-in for the InMobi SDK (an ad service that no registry serves): see README.
package com.inmobi.commons.core.scheduler;

import java.util.List;

/** Stored events handed out for one upload. */
public class EventBatch {
    public final List<Integer> eventIds;
    public final String payload;
    public final boolean canDiscard;

    public EventBatch(List<Integer> eventIds, String payload, boolean canDiscard) {
        this.eventIds = eventIds;
        this.payload = payload;
        this.canDiscard = canDiscard;
    }
}
