/*
 * Counts one log event done whenever a pending result reports its status. It decrements the static
 * yv.pendingEvents counter whatever the status code is, success or failure alike.
 */
package com.google.android.gms.b;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.t;

/**
 * Added to each pending result: its status counts the event done.
 */
final class EventDoneListener implements t.a {
    final yv owner;

    EventDoneListener(yv owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Status status) {
        yv.pendingEvents.decrement();
    }
}
