/*
 * Both methods synchronize on the instance, so increments and decrements from different threads
 * never lose an update.
 */
package com.google.android.gms.b;

/**
 * Counts the log events that are pending: increment() when one is sent, decrement() when its status
 * has come.
 */
final class PendingEventCounter {
    private int count;

    final synchronized void increment() {
        count++;
    }

    final synchronized void decrement() {
        count--;
    }
}
