package com.google.android.gms.b;

import android.util.Log;

import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.common.api.Status;
import com.google.protobuf.nano.MessageNano;

final class ze extends zd {
    private final LogEventParcelable j;

    @Override
    protected final void a(com.google.android.gms.common.api.g googleApi) {
        // The cast is outside the try, so a client of another type throws here instead of
        // producing a failure status.
        zh clearcutClient = (zh) googleApi;
        zf callback = new zf(this);
        try {
            // Fill in the produced fields if still empty, then serialize the event
            if (this.j.f != null && this.j.e.j.length == 0) {
                this.j.e.j = this.j.f.a();
            }
            if (this.j.g != null && this.j.e.q.length == 0) {
                this.j.e.q = this.j.g.a();
            }
            // Serializing comes after the fills so the bytes include them. Any RuntimeException in
            // this block, including a null e, ends with status 10, and nothing is sent.
            this.j.c = MessageNano.toByteArray(this.j.e);
        } catch (RuntimeException e) {
            Log.e("ClearcutLoggerApiImpl", "derived ClearcutLogger.MessageNanoProducer", e);
            this.b(new Status(10, "MessageProducer"));
            return;
        }
        ((zl) clearcutClient.k()).a(callback, this.j);
    }

    ze(LogEventParcelable logEvent, com.google.android.gms.common.api.p client) {
        super(client);
        this.j = logEvent;
    }

    @Override
    protected final com.google.android.gms.common.api.w a(Status status) {
        // The status itself serves as the result, so a failure result carries the code set above.
        return status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ze)) {
            return false;
        }
        ze logEventPendingResult = (ze) obj;
        return this.j.equals(logEventPendingResult.j);
    }

    @Override
    public final String toString() {
        String logEventString = String.valueOf(this.j);
        // The 12 covers "MethodImpl(" and ")". An event that prints as 30 characters gives a
        // capacity of 42.
        return new StringBuilder(logEventString.length() + 12).append("MethodImpl(").append(logEventString).append(")").toString();
    }
}
