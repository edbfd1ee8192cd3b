package com.google.android.gms.b;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.t;

/**
 * Added to each pending result: its status counts the event done.
 */
final class za implements t.a {
    final yv a;

    za(yv owner) {
        this.a = owner;
    }

    @Override
    public final void a(Status status) {
        yv.c.b();
    }
}
