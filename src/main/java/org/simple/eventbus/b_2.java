package org.simple.eventbus;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

class b_2 extends ThreadLocal<Queue<EventType>>{

    final a_2 a;

    b_2(a_2 outer) {
        this.a = outer;
    }

    protected Queue<EventType> a() {
        return new ConcurrentLinkedQueue();
    }

    @Override
    protected Queue<EventType> initialValue() {
        return a();
    }
}
