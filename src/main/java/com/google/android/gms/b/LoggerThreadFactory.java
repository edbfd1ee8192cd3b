/*
 * Creates a thread for each runnable it is given, named ClearcutLoggerApiImpl like the log tag.
 * Daemon status and priority are inherited from the creating thread, as Thread does by default.
 */
package com.google.android.gms.b;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the executor's one thread.
 */
final class LoggerThreadFactory implements ThreadFactory {
    final yv owner;

    LoggerThreadFactory(yv owner) {
        this.owner = owner;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "ClearcutLoggerApiImpl");
    }
}
