/*
 * Checks that EventBus calls a method marked @Subscriber only for events whose tag and parameter
 * type both match, and that delivery stops after unregister. It also checks that a subscriber with
 * no mode set is called on the main thread when another thread posts.
 */
package org.simple.eventbus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    static class Listener {
        final List<String> received = new ArrayList<String>();
        Thread mainThreadReceiver;

        /**
         * The first test reads received right after post returns, so it expects POST mode to call
         * this on the posting thread.
         */
        @Subscriber(tag = "light", mode = ThreadMode.POST)
        void onLight(String state) {
            received.add(state);
        }

        /**
         * No mode is given; the second test expects this to run on the main thread.
         */
        @Subscriber(tag = "main")
        void onMain(String state) {
            mainThreadReceiver = Thread.currentThread();
        }
    }

    @Test
    public void subscriberGetsOnlyItsTagAndTypeUntilUnregistered() {
        EventBus bus = new EventBus();
        Listener listener = new Listener();
        bus.register(listener);

        bus.post("on", "light");
        // Wrong tag, then the right tag with an Integer: neither reaches onLight.
        bus.post("off", "other");
        bus.post(1, "light");
        bus.unregister(listener);
        bus.post("sos", "light");

        assertEquals(1, listener.received.size());
        assertEquals("on", listener.received.get(0));
    }

    @Test
    public void mainThreadSubscriberGetsOnTheMainThreadWhatAnotherThreadPosts() throws Exception {
        final EventBus bus = new EventBus();
        Listener listener = new Listener();
        bus.register(listener);

        Thread poster = new Thread(new Runnable() {
            @Override
            public void run() {
                bus.post("on", "main");
            }
        });
        // join makes sure the post has happened before idle runs the delivery queued on the main
        // looper.
        poster.start();
        poster.join();
        shadowOf(getMainLooper()).idle();

        assertSame(getMainLooper().getThread(), listener.mainThreadReceiver);
    }
}
