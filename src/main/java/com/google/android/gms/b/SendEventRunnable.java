/*
 * Binds an api client to one pending log call. run() passes the call to the client's a(), so the
 * call starts on whichever thread runs this runnable.
 */
package com.google.android.gms.b;

import com.google.android.gms.common.api.p;

/**
 * Runs on the executor thread and hands the pending result to the api client.
 */
final class SendEventRunnable implements Runnable {
    final yv owner;
    private final p apiClient;
    private final LogEventMethodImpl pendingResult;

    SendEventRunnable(yv owner, p apiClient, LogEventMethodImpl pendingResult) {
        this.owner = owner;
        this.apiClient = apiClient;
        this.pendingResult = pendingResult;
    }

    @Override
    public final void run() {
        apiClient.a(pendingResult);
    }
}
