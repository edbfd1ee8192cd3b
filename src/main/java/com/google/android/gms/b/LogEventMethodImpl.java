/*
 * Sends one log event to the logging service as a pending call. When the api client runs it, a()
 * fills the event's empty j and q fields from its producers f and g and serializes e into c. It
 * then hands the event and a zf callback to the client's service, and the service's status later
 * completes the call. A producer or serialization failure completes the call at once with status
 * 10. Two instances compare equal when their events are equal.
 */
package com.google.android.gms.b;

import android.util.Log;

import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.common.api.Status;
import com.google.protobuf.nano.MessageNano;

final class LogEventMethodImpl extends zd {
    private final LogEventParcelable logEvent;

    @Override
    protected final void a(com.google.android.gms.common.api.g googleApi) {
        // The cast is outside the try, so a client of another type throws here instead of
        // producing a failure status.
        zh clearcutClient = (zh) googleApi;
        zf callback = new zf(this);
        try {
            // Fill in the produced fields if still empty, then serialize the event
            if (this.logEvent.f != null && this.logEvent.e.j.length == 0) {
                this.logEvent.e.j = this.logEvent.f.a();
            }
            if (this.logEvent.g != null && this.logEvent.e.q.length == 0) {
                this.logEvent.e.q = this.logEvent.g.a();
            }
            // Serializing comes after the fills so the bytes include them. Any RuntimeException in
            // this block, including a null e, ends with status 10, and nothing is sent.
            this.logEvent.c = MessageNano.toByteArray(this.logEvent.e);
        } catch (RuntimeException e) {
            Log.e("ClearcutLoggerApiImpl", "derived ClearcutLogger.MessageNanoProducer", e);
            this.b(new Status(10, "MessageProducer"));
            return;
        }
        ((zl) clearcutClient.k()).a(callback, this.logEvent);
    }

    LogEventMethodImpl(LogEventParcelable logEvent, com.google.android.gms.common.api.p client) {
        super(client);
        this.logEvent = logEvent;
    }

    @Override
    protected final com.google.android.gms.common.api.w a(Status status) {
        // The status itself serves as the result, so a failure result carries the code set above.
        return status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof LogEventMethodImpl)) {
            return false;
        }
        LogEventMethodImpl logEventPendingResult = (LogEventMethodImpl) obj;
        return this.logEvent.equals(logEventPendingResult.logEvent);
    }

    @Override
    public final String toString() {
        return "MethodImpl(" + this.logEvent + ")";
    }
}
