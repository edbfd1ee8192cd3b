/* Stand-in for Google Play services' pending API call (not on these machines), which LogEventMethodImpl
 * extends. */
package com.google.android.gms.b;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.g;
import com.google.android.gms.common.api.p;
import com.google.android.gms.common.api.t;
import com.google.android.gms.common.api.w;

import java.util.ArrayList;
import java.util.List;

public abstract class zd extends t<Status> {
    private final List<t.a> a = new ArrayList<t.a>();
    private w b;

    protected zd(p apiClient) {
    }

    /** Runs the call on the client. */
    protected abstract void a(g client);

    /** Makes the failed result of the call. */
    protected abstract w a(Status status);

    /** Runs the call, or fails it when the api client has no client, once disconnected. */
    public final void c(g client) {
        if (client == null) {
            b(a(new Status(17, "disconnected")));
        } else {
            a(client);
        }
    }

    /** Sets the result and tells the listeners. */
    public final void b(w result) {
        List<t.a> listeners;
        synchronized (this) {
            b = result;
            listeners = new ArrayList<t.a>(a);
        }
        for (t.a listener : listeners) {
            listener.a(result.a());
        }
    }

    @Override
    public final void a(t.a listener) {
        synchronized (this) {
            if (b == null) {
                a.add(listener);
                return;
            }
        }
        listener.a(b.a());
    }
}
