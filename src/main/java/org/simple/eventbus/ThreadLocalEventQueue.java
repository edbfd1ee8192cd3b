/*
 * Gives each thread its own ConcurrentLinkedQueue of pending EventTypes. initialValue creates the
 * queue on that thread's first get().
 */
package org.simple.eventbus;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

class ThreadLocalEventQueue extends ThreadLocal<Queue<EventType>>{

    final EventBus bus;

    ThreadLocalEventQueue(EventBus outer) {
        this.bus = outer;
    }

    protected Queue<EventType> newQueue() {
        return new ConcurrentLinkedQueue();
    }

    @Override
    protected Queue<EventType> initialValue() {
        return newQueue();
    }
}
