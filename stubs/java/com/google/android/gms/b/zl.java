/* Stand-in for Google Play services' clearcut logging service (not on these machines): it keeps the
 * bytes of the event it was given and answers Status 0. */
package com.google.android.gms.b;

import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.common.api.Status;

public class zl {
    volatile byte[] a;

    final void a(zf callback, LogEventParcelable logEvent) {
        a = logEvent.c;
        callback.a(new Status(0, null));
    }
}
