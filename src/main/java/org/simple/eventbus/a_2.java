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
public class a_2 {

    final b_2 a = new b_2(this);
    private final Map<EventType, List<f>> b = new ConcurrentHashMap<EventType, List<f>>();
    private final Handler c = new Handler(Looper.getMainLooper());

    public void register(Object subscriber) {
        for (Method method : subscriber.getClass().getDeclaredMethods()) {
            Subscriber annotation = method.getAnnotation(Subscriber.class);
            if (annotation == null || method.getParameterTypes().length != 1) {
                continue;
            }
            EventType eventType = new EventType(method.getParameterTypes()[0], annotation.tag());
            f subscription = new f(subscriber, new g(method, eventType, annotation.mode()));
            List<f> subscriptions = b.get(eventType);
            if (subscriptions == null) {
                subscriptions = new CopyOnWriteArrayList<f>();
                b.put(eventType, subscriptions);
            }
            if (!subscriptions.contains(subscription)) {
                subscriptions.add(subscription);
            }
        }
    }

    public void unregister(Object subscriber) {
        for (List<f> subscriptions : b.values()) {
            for (f subscription : subscriptions) {
                if (subscription.a.get() == subscriber) {
                    subscriptions.remove(subscription);
                }
            }
        }
    }

    public void post(Object event, String tag) {
        EventType eventType = new EventType(event.getClass(), tag);
        eventType.c = event;
        Queue<EventType> queue = a.get();
        queue.offer(eventType);
        EventType next;
        while ((next = queue.poll()) != null) {
            deliver(next);
        }
    }

    private void deliver(final EventType eventType) {
        List<f> subscriptions = b.get(eventType);
        if (subscriptions == null) {
            return;
        }
        for (final f subscription : subscriptions) {
            final Object subscriber = subscription.a.get();
            if (subscriber == null) {
                continue;
            }
            Runnable delivery = new Runnable() {
                @Override
                public void run() {
                    try {
                        subscription.b.invoke(subscriber, eventType.c);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            if (subscription.c == ThreadMode.MAIN && Looper.myLooper() != Looper.getMainLooper()) {
                c.post(delivery);
            } else {
                delivery.run();
            }
        }
    }
}
