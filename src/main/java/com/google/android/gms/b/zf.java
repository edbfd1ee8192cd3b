package com.google.android.gms.b;

import com.google.android.gms.common.api.Status;

/**
 * The logging service's callback: its Status becomes the pending call's result.
 */
final class zf {
    private final ze a;

    zf(ze pendingResult) {
        this.a = pendingResult;
    }

    public final void a(Status status) {
        a.b(status);
    }
}
