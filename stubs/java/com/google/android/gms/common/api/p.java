/* Stand-in for Google Play services' api client (not on these machines): it runs pending calls on its
 * API's client until c() disconnects it; after that they fail. */
package com.google.android.gms.common.api;

import com.google.android.gms.b.zd;

public class p {
    private volatile g a;

    public p(g client) {
        this.a = client;
    }

    public final <T extends zd> T a(T call) {
        call.c(a);
        return call;
    }

    public final void c() {
        a = null;
    }
}
