package com.google.android.gms.b;

import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.common.api.Status;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Sends log events on one executor shared by every instance. The default timeout passed in is d.
 */
public final class yv implements com.google.android.gms.clearcut.g {
    static final zg c;
    private static final long d; // 2 minutes
    private static ScheduledExecutorService b;
    private static final Object a;
    private final zb f;
    private long h;
    final Object g;
    private ScheduledFuture<?> j;
    final com.google.android.gms.common.a.c e;
    private final long i;
    com.google.android.gms.common.api.p k;
    private final Runnable l;

    static {
        a = new Object();
        c = new zg((byte)0);
        d = TimeUnit.MILLISECONDS.convert(2L, TimeUnit.MINUTES);
    }

    public yv() {
        // d is two minutes converted to milliseconds, so i becomes 120000.
        this(new com.google.android.gms.common.a.e(), d, new zc());
    }

    private yv(com.google.android.gms.common.a.c clock, long timeoutMs, zb extensionProvider) {
        this.g = new Object();
        this.h = 0L;
        this.j = null;
        this.k = null;
        this.l = new yw(this);
        this.e = clock;
        this.i = timeoutMs;
        this.f = extensionProvider;
    }

    @Override
    public final com.google.android.gms.common.api.t<Status> a(com.google.android.gms.common.api.p apiClient, LogEventParcelable logEventParcelable) {
        yv.c.a();
        ze pendingResult = new ze(logEventParcelable, apiClient);
        pendingResult.a(new za(this));
        // The work runs on the shared executor thread, so this returns at once with a result that
        // completes later.
        this.c().execute(new yz(this, apiClient, pendingResult));
        return pendingResult;
    }

    private ScheduledExecutorService c() {
        // Lock a keeps two first calls from each creating an executor. The thread factory comes
        // from whichever instance gets here first, and later instances reuse that executor.
        synchronized (yv.a) {
            if (yv.b == null) {
                yv.b = Executors.newSingleThreadScheduledExecutor(new yx(this));
            }
        }
        return yv.b;
    }

}
