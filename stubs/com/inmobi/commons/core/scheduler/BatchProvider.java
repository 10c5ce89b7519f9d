// Stand-in for the InMobi SDK (an ad service that no registry serves): see README.
package com.inmobi.commons.core.scheduler;

/** Hands PeriodicScheduler the next batch of a config name; the caller implements it. */
public interface BatchProvider {
    EventBatch getBatch(String name);
}
