/*
 * Checks yv's log path under Robolectric. A producer-filled event is serialized and reaches the
 * service, and a failing producer gives status 10 with nothing sent. The log helper first queues a
 * blocking event, so it can check that a() returns before its work runs.
 */
package com.google.android.gms.b;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.p;
import com.google.android.gms.common.api.t;
import com.google.protobuf.nano.MessageNano;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class yvTest {

    /**
     * Builds a producer that returns the same given bytes on every a() call.
     */
    private static LogEventParcelable.MessageProducer producing(final byte[] bytes) {
        return new LogEventParcelable.MessageProducer() {
            @Override
            public byte[] a() {
                return bytes;
            }
        };
    }

    /** Logs the event through a new yv while the executor thread is held, and waits for its status. */
    private static Status log(zh client, LogEventParcelable event) throws InterruptedException {
        final CountDownLatch held = new CountDownLatch(1);
        // This first event's producer blocks on held. For the empty-status check below to hold,
        // the second event must wait behind this one on the same executor thread until countDown.
        new yv().a(new p(new zh()), new LogEventParcelable(new LogEventParcelable.Event(),
                new LogEventParcelable.MessageProducer() {
                    @Override
                    public byte[] a() {
                        try {
                            held.await();
                        } catch (InterruptedException e) {
                            throw new IllegalStateException(e);
                        }
                        return new byte[0];
                    }
                }, null));
        // Capacity 1 is enough, because each call is expected to report exactly one status.
        final BlockingQueue<Status> statuses = new ArrayBlockingQueue<Status>(1);
        t<Status> result = new yv().a(new p(client), event);
        result.a(new t.a() {
            @Override
            public void a(Status status) {
                statuses.add(status);
            }
        });
        // Passes only if the log call queued its work instead of running it on this thread.
        assertTrue("a() returns before the work is done", statuses.isEmpty());
        held.countDown();
        // poll gives null if no status arrives within five seconds. The callers then fail when
        // they read its code.
        return statuses.poll(5, TimeUnit.SECONDS);
    }

    @Test
    public void producersFillTheEventThatTheServiceReceives() throws Exception {
        zh client = new zh();
        LogEventParcelable event = new LogEventParcelable(new LogEventParcelable.Event(), producing(new byte[]{1, 2}), producing(new byte[]{3}));

        // Expects code 0. client.k().a holds the bytes the service received, which must equal the
        // serialized event.c.
        assertEquals(0, log(client, event).getStatusCode());
        assertArrayEquals(event.c, client.k().a);
        // Parsing the sent bytes back shows the producer outputs landed in j and q before
        // serialization.
        LogEventParcelable.Event sent = MessageNano.mergeFrom(new LogEventParcelable.Event(), client.k().a);
        assertArrayEquals(new byte[]{1, 2}, sent.j);
        assertArrayEquals(new byte[]{3}, sent.q);
    }

    @Test
    public void aThrowingProducerGivesStatus10AndSendsNothing() throws Exception {
        zh client = new zh();
        LogEventParcelable event = new LogEventParcelable(new LogEventParcelable.Event(),
                new LogEventParcelable.MessageProducer() {
                    @Override
                    public byte[] a() {
                        throw new IllegalStateException("no message");
                    }
                }, null);

        // The producer's IllegalStateException is caught inside a() and turned into code 10.
        assertEquals(10, log(client, event).getStatusCode());
        // Null bytes on the service side mean the event was never handed over.
        assertNull(client.k().a);
    }
}
