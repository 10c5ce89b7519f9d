/*
 * Runs PeriodicScheduler against an in-memory store and a local HTTP server on a free port. setUp
 * stores two events and sets a send interval of 1 and a minimum batch of 2, so the first tick has
 * enough to send; the server records each body in a queue and answers with the current status.
 * Tests poll that queue with timeouts and wait on the store, since sends and deletes happen off
 * the test thread.
 */
package com.inmobi.commons.core.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.ads.AdsHost;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PeriodicSchedulerTest {
    /** The caller's event store: events by id, all under one name. */
    static class MemoryStore implements BatchStore, BatchProvider {
        /**
         * Concurrent maps, since the scheduler deletes events and records send times while the
         * test thread adds and reads them.
         */
        final Map<Integer, String> events = new ConcurrentHashMap<>();
        final Map<String, Long> lastSend = new ConcurrentHashMap<>();
        /**
         * Copied into each batch built here; the second test turns it on to let a refused batch
         * go.
         */
        boolean canDiscard;

        @Override public String getNameForId(int eventId) { return "ads"; }
        @Override public void delete(List<Integer> eventIds) { eventIds.forEach(events::remove); }
        @Override public void deleteExpired(long eventTtl, String name) { }
        @Override public int getCount(String name) { return events.size(); }
        @Override public boolean hasOldEvents(long maxEventAge, String name) { return false; }
        @Override public boolean isIntervalElapsed(long sendInterval, long maxEventAge, String name) { return false; }
        /**
         * -1 stands for never sent.
         */
        @Override public long getLastSendTime(String name) { return lastSend.getOrDefault(name, -1L); }
        @Override public void setLastSendTime(long time, String name) { lastSend.put(name, time); }

        @Override
        public EventBatch getBatch(String name) {
            List<Integer> ids = new ArrayList<>(events.keySet());
            // null when no events are stored; otherwise every stored id, with the values joined by
            // commas, so the first batch body is "click,view".
            return ids.isEmpty() ? null : new EventBatch(ids, String.join(",", events.values()), canDiscard);
        }
    }

    private HttpServer server;
    private final BlockingQueue<String> received = new LinkedBlockingQueue<>();
    /**
     * volatile, as the server thread reads the status that a test sets.
     */
    private volatile int status = 200;
    private final MemoryStore store = new MemoryStore();
    private final ScheduleConfig config = new ScheduleConfig();
    private PeriodicScheduler scheduler;

    @Before
    public void setUp() throws Exception {
        AdsHost.setUp();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/events", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                for (int b; (b = in.read()) >= 0; ) body.write(b);
            }
            received.add(body.toString("UTF-8"));
            // A length of -1 sends the status with no response body.
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        config.name = "ads";
        config.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/events";
        config.sendInterval = 1;
        config.minBatchSizeOther = 2;
        config.minBatchSizeType1 = 2;
        config.limitOther = 5000;
        config.limitType1 = 5000;
        store.events.put(1, "click");
        store.events.put(2, "view");
        scheduler = new PeriodicScheduler(store, store, config);
    }

    @After
    public void tearDown() {
        // Stopping the scheduler first keeps it from sending to a server that is gone.
        scheduler.stop();
        server.stop(0);
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls at most 200 times, 10 ms apart, about 2 seconds; callers assert afterwards, so a
        // timeout shows up as a failed assertion.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) Thread.sleep(10);
    }

    @Test
    public void sendsADueBatchAndDeletesItOnTheResponse() throws Exception {
        long before = System.currentTimeMillis();
        scheduler.schedule("ads");
        assertEquals("click,view", received.poll(5, TimeUnit.SECONDS));
        waitFor(() -> store.events.isEmpty());
        assertTrue(store.events.isEmpty());
        assertTrue(store.getLastSendTime("ads") >= before);

        // Too few events wait; enough events go on the next tick.
        store.events.put(3, "one");
        // One event is below the minimum of 2, so nothing is sent within 1.5 seconds.
        assertEquals(null, received.poll(1500, TimeUnit.MILLISECONDS));
        store.events.put(4, "two");
        // The second event brings the count to 2 and the next tick sends both.
        assertEquals(Arrays.asList("one", "two"), Arrays.asList(received.poll(5, TimeUnit.SECONDS).split(",")));

        // Stopped, it sends nothing more.
        scheduler.stop();
        store.events.put(5, "a");
        store.events.put(6, "b");
        scheduler.schedule("ads");
        assertEquals(null, received.poll(1500, TimeUnit.MILLISECONDS));
    }

    @Test
    public void aRefusedBatchIsDeletedOnlyWhenDiscardable() throws Exception {
        status = 500;
        scheduler.schedule("ads");
        assertEquals("click,view", received.poll(5, TimeUnit.SECONDS));
        // Waits until the refused send is recorded and a second send has arrived.
        waitFor(() -> store.lastSend.get("ads") != null && received.size() > 0);
        // Kept, and sent again on a later tick.
        assertEquals(2, store.events.size());
        assertEquals("click,view", received.poll(5, TimeUnit.SECONDS));
        store.canDiscard = true;
        // Now discardable, the next refused batch is deleted.
        waitFor(() -> store.events.isEmpty());
        assertTrue(store.events.isEmpty());
    }
}
