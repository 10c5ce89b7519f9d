/*
 * Sends stored events in batches on a timer, with one timer per schedule name, and receives the
 * upload results as the uploader's listener. schedule starts a fixed-rate task on a shared
 * single-thread executor that runs sendIfDue. That task prunes expired events and uploads a batch
 * when enough events exist, or when events or the interval are old enough. The loading flag keeps
 * uploads one at a time: sendIfDue sets it and the response callbacks clear it. stop shuts the
 * executor down and leaves the scheduler stopped, since nothing resets the stopped flag.
 */
package com.inmobi.commons.core.scheduler;

import com.inmobi.commons.core.upload.UploadListener;
import com.inmobi.commons.core.upload.Uploader;
import com.inmobi.commons.core.utilities.network.NetworkUtils;
import com.inmobi.commons.core.utilities.uid.UidMap;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class PeriodicScheduler implements UploadListener {
    private static final String TAG = "d";
    BatchStore store;
    BatchProvider provider;
    AtomicBoolean loading;
    AtomicBoolean stopped;
    private ScheduledExecutorService executor;
    private List<String> scheduledNames;
    /**
     * Schedule settings keyed by name; a config with a null name is stored under "default".
     */
    private HashMap<String, ScheduleConfig> configs;

    public PeriodicScheduler(BatchStore store, BatchProvider provider, ScheduleConfig config) {
        this.store = store;
        this.provider = provider;
        this.loading=new AtomicBoolean(false);
        this.stopped=new AtomicBoolean(false);
        this.scheduledNames = new LinkedList<>();
        this.configs = new HashMap<>(1);
        this.addConfig(config);
    }

    public final void stop() {
        if (this.executor != null) {
            // shutdownNow cancels every timer at once, including one that is running, and dropping
            // the reference lets a later executor be created.
            this.executor.shutdownNow();
            this.executor = null;
        }

        this.loading.set(false);
        // Later schedule calls return at once because stopped is never reset.
        this.stopped.set(true);
        this.scheduledNames.clear();
        this.configs.clear();
    }

    public final void addConfig(ScheduleConfig config) {
        String s = config.name;
        if (s == null) {
            s = "default";
        }

        // A config with the same name replaces the earlier one.
        this.configs.put(s, config);
    }

    final ScheduleConfig getConfig(String name){
        return this.configs.get(name);
    }

    @Override
    public final void onResponse(EventBatch batch) {
        // Expects a non-empty batch. The schedule name comes from the first event id and is read
        // before the delete, while the events are still stored.
        String key = this.store.getNameForId(batch.eventIds.get(0));
        this.store.delete(batch.eventIds);
        // The last send time and the loading flag are updated only when a name was found for that
        // id.
        if (key != null) {
            this.store.setLastSendTime(System.currentTimeMillis(), key);
            this.loading.set(false);
        }
    }

    @Override
    public final void onResponseFlagged(EventBatch batch, boolean flag) {
        String key = this.store.getNameForId(batch.eventIds.get(0));
        // Flagged events are deleted only when the batch allows discarding and the flag is set;
        // otherwise they stay in the store for a later batch.
        if (batch.canDiscard && flag) {
            this.store.delete(batch.eventIds);
        }

        if (key != null) {
            this.store.setLastSendTime(System.currentTimeMillis(), key);
            this.loading.set(false);
        }
    }


    public final void schedule(String name) {
        if (!this.stopped.get()) {
            if (name == null) {
                name = "default";
            }

            // The name needs a config from addConfig or the constructor, or getConfig returns null
            // here.
            long intervalSec = this.getConfig(name).sendInterval;
            // A name that is already scheduled gets no second timer.
            if (!this.scheduledNames.contains(name)) {
                this.scheduledNames.add(name);
                if (this.executor == null) {
                    this.executor = Executors.newSingleThreadScheduledExecutor();
                }

                ScheduledExecutorService executor = this.executor;
                final String finalName = name;
                Runnable cron = new Runnable() {
                    @Override
                    public void run() {
                        // A new UidMap is built for each run and passed on to the upload.
                        sendIfDue(PeriodicScheduler.this, finalName, new UidMap());
                    }
                };

                ScheduleConfig config = getConfig(name);
                long lastTime = this.store.getLastSendTime(name);
                // The local lastTime stays -1. toSeconds(-1) is 0, so nextSendSec equals the
                // interval and the first run starts at once.
                if (lastTime == -1L) {
                    this.store.setLastSendTime(System.currentTimeMillis(), name);
                }

                // the first run waits for what is left of the interval since the last send
                long nextSendSec = TimeUnit.MILLISECONDS.toSeconds(lastTime) + config.sendInterval;
                // Last send at 1,000,000 ms (1000 s) with a 60 s interval gives nextSendSec = 1060.
                // At 1030 s the delay is 30. Past 1060 it is 0.
                long firstDelaySec = nextSendSec - TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) > 0L ? nextSendSec - TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) : 0L;
                executor.scheduleAtFixedRate(cron, firstDelaySec, intervalSec, TimeUnit.SECONDS);
            }
        }
    }

    static void sendIfDue(PeriodicScheduler scheduler, String name, UidMap uidMap) {
        // Skips the run while stopped or while an earlier upload still awaits its response.
        if (!scheduler.stopped.get() && !scheduler.loading.get()) {
            scheduler.store.deleteExpired(scheduler.getConfig(name).eventTtl, name);
            int count = scheduler.store.getCount(name);
            int networkType = NetworkUtils.getNetworkType();
            // network type 1 uses its own batch size and limit
            int minBatchSize = networkType != 1 ? scheduler.getConfig(name).minBatchSizeOther : scheduler.getConfig(name).minBatchSizeType1;
            long limit = networkType != 1 ? scheduler.getConfig(name).limitOther : scheduler.getConfig(name).limitType1;
            // A batch is sent when the count reaches the minimum size, when the store reports
            // events older than maxEventAge, or when it reports the interval as elapsed.
            if (minBatchSize <= count
                    || scheduler.store.hasOldEvents(scheduler.getConfig(name).maxEventAge, name)
                    || scheduler.store.isIntervalElapsed(scheduler.getConfig(name).sendInterval, scheduler.getConfig(name).maxEventAge, name)) {
                EventBatch batch = scheduler.provider.getBatch(name);
                // A null batch leaves loading false, so the next timer run tries again.
                if (batch != null) {
                    scheduler.loading.set(true);
                    ScheduleConfig config = scheduler.getConfig(name);
                    Uploader uploader = Uploader.getInstance();
                    String url = config.url;
                    // Retries plus the first try: maxRetries 2 gives 3 attempts, passed as both
                    // attempt arguments.
                    int attempts = config.maxRetries + 1;
                    uploader.upload(batch, url, attempts, attempts, limit, uidMap, scheduler);
                }
            }
            return;
        }
    }
}
