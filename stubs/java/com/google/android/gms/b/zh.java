/* Stand-in for Google Play services' clearcut client (not on these machines); k() gives its logging service. */
package com.google.android.gms.b;

import com.google.android.gms.common.api.g;

public class zh implements g {
    private final zl a = new zl();

    public zl k() {
        return a;
    }
}
