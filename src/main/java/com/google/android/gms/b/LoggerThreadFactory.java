package com.google.android.gms.b;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the executor's one thread.
 */
final class yx implements ThreadFactory {
    final yv a;

    yx(yv owner) {
        this.a = owner;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "ClearcutLoggerApiImpl");
    }
}
