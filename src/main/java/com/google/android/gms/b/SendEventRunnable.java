package com.google.android.gms.b;

import com.google.android.gms.common.api.p;

/**
 * Runs on the executor thread and hands the pending result to the api client.
 */
final class yz implements Runnable {
    final yv a;
    private final p b;
    private final ze c;

    yz(yv owner, p apiClient, ze pendingResult) {
        this.a = owner;
        this.b = apiClient;
        this.c = pendingResult;
    }

    @Override
    public final void run() {
        b.a(c);
    }
}
