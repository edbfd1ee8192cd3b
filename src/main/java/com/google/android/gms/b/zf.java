/*
 * Holds one pending log call. a(status) completes the call by passing that status to its b(), the
 * same path the call uses for its own status 10 failure.
 */
package com.google.android.gms.b;

import com.google.android.gms.common.api.Status;

/**
 * The logging service's callback: its Status becomes the pending call's result.
 */
final class zf {
    private final LogEventMethodImpl pendingResult;

    zf(LogEventMethodImpl pendingResult) {
        this.pendingResult = pendingResult;
    }

    public final void a(Status status) {
        pendingResult.b(status);
    }
}
