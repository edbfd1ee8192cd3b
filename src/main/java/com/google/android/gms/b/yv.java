package com.google.android.gms.b;

import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.common.api.Status;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Sends log events on one executor shared by every instance. The default timeout passed in is
 * DEFAULT_TIMEOUT_MS.
 */
public final class yv implements com.google.android.gms.clearcut.g {
    static final PendingEventCounter pendingEvents;
    private static final long DEFAULT_TIMEOUT_MS; // 2 minutes
    private static ScheduledExecutorService executor;
    private static final Object executorLock;
    private final ExtensionProvider extensionProvider;
    private long h;
    final Object clientLock;
    private ScheduledFuture<?> j;
    final com.google.android.gms.common.a.c clock;
    private final long timeoutMs;
    com.google.android.gms.common.api.p managedApiClient;
    private final Runnable disconnectRunnable;

    static {
        executorLock = new Object();
        pendingEvents = new PendingEventCounter();
        DEFAULT_TIMEOUT_MS = TimeUnit.MILLISECONDS.convert(2L, TimeUnit.MINUTES);
    }

    public yv() {
        // DEFAULT_TIMEOUT_MS is two minutes converted to milliseconds, so timeoutMs becomes 120000.
        this(new com.google.android.gms.common.a.e(), DEFAULT_TIMEOUT_MS, new NoExtensionProvider());
    }

    private yv(com.google.android.gms.common.a.c clock, long timeoutMs, ExtensionProvider extensionProvider) {
        this.clientLock = new Object();
        this.h = 0L;
        this.j = null;
        this.managedApiClient = null;
        this.disconnectRunnable = new DisconnectRunnable(this);
        this.clock = clock;
        this.timeoutMs = timeoutMs;
        this.extensionProvider = extensionProvider;
    }

    @Override
    public final com.google.android.gms.common.api.t<Status> a(com.google.android.gms.common.api.p apiClient, LogEventParcelable logEventParcelable) {
        pendingEvents.increment();
        LogEventMethodImpl pendingResult = new LogEventMethodImpl(logEventParcelable, apiClient);
        pendingResult.a(new EventDoneListener(this));
        // The work runs on the shared executor thread, so this returns at once with a result that
        // completes later.
        this.getExecutor().execute(new SendEventRunnable(this, apiClient, pendingResult));
        return pendingResult;
    }

    private ScheduledExecutorService getExecutor() {
        // executorLock keeps two first calls from each creating an executor. The thread factory
        // comes from whichever instance gets here first, and later instances reuse that executor.
        synchronized (executorLock) {
            if (executor == null) {
                executor = Executors.newSingleThreadScheduledExecutor(new LoggerThreadFactory(this));
            }
        }
        return executor;
    }

}
