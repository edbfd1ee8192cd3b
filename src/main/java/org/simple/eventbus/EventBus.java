/*
 * Delivers posted events to annotated methods. register() scans a subscriber's declared methods
 * for @Subscriber ones that take exactly one parameter. It files a Subscription for each under an
 * EventType built from that parameter's class and the tag. post() wraps the event in an EventType,
 * queues it on the calling thread and drains that queue there. deliver() runs each matching
 * subscription inline or posts it to the main looper.
 */
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The event bus: subscriptions kept by EventType, events queued per posting thread and delivered
 * in the mode each subscriber asked for.
 */
public class EventBus {

    final ThreadLocalEventQueue localEvents = new ThreadLocalEventQueue(this);
    private final Map<EventType, List<Subscription>> subscriberMap = new ConcurrentHashMap<EventType, List<Subscription>>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void register(Object subscriber) {
        // getDeclaredMethods covers the subscriber's own class only, so @Subscriber methods
        // inherited from a superclass are not found.
        for (Method method : subscriber.getClass().getDeclaredMethods()) {
            Subscriber annotation = method.getAnnotation(Subscriber.class);
            if (annotation == null || method.getParameterTypes().length != 1) {
                continue;
            }
            EventType eventType = new EventType(method.getParameterTypes()[0], annotation.tag());
            Subscription subscription = new Subscription(subscriber, new TargetMethod(method, eventType, annotation.mode()));
            List<Subscription> subscriptions = subscriberMap.get(eventType);
            if (subscriptions == null) {
                subscriptions = new CopyOnWriteArrayList<Subscription>();
                subscriberMap.put(eventType, subscriptions);
            }
            // Subscription.equals compares the subscriber and the method, so registering the same
            // object twice adds no second entry.
            if (!subscriptions.contains(subscription)) {
                subscriptions.add(subscription);
            }
        }
    }

    public void unregister(Object subscriber) {
        for (List<Subscription> subscriptions : subscriberMap.values()) {
            // Matching is by identity (==). Removing inside the loop works because a
            // CopyOnWriteArrayList iterates over a snapshot.
            for (Subscription subscription : subscriptions) {
                if (subscription.subscriber.get() == subscriber) {
                    subscriptions.remove(subscription);
                }
            }
        }
    }

    public void post(Object event, String tag) {
        // A null event throws NullPointerException here, before anything is queued.
        EventType eventType = new EventType(event.getClass(), tag);
        eventType.event = event;
        // Each thread gets its own queue, so posts from different threads never drain each other's
        // events.
        Queue<EventType> queue = localEvents.get();
        queue.offer(eventType);
        EventType next;
        while ((next = queue.poll()) != null) {
            deliver(next);
        }
    }

    private void deliver(final EventType eventType) {
        List<Subscription> subscriptions = subscriberMap.get(eventType);
        if (subscriptions == null) {
            return;
        }
        for (final Subscription subscription : subscriptions) {
            final Object subscriber = subscription.subscriber.get();
            // Collected subscribers are skipped, but their entries stay in the list.
            if (subscriber == null) {
                continue;
            }
            Runnable delivery = new Runnable() {
                @Override
                public void run() {
                    try {
                        // Any exception, including one the subscriber throws (wrapped in
                        // InvocationTargetException), is printed, and the remaining subscribers
                        // still get the event.
                        subscription.targetMethod.invoke(subscriber, eventType.event);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            // MAIN on a background thread goes through mainHandler and runs later. MAIN on the
            // main thread, and POST, run inline before post() returns.
            if (subscription.threadMode == ThreadMode.MAIN && Looper.myLooper() != Looper.getMainLooper()) {
                mainHandler.post(delivery);
            } else {
                delivery.run();
            }
        }
    }
}
