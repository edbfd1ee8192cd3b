/* Stand-in for Google Play services' default clock (not on these machines). */
package com.google.android.gms.common.a;

import android.os.SystemClock;

public final class e implements c {
    @Override
    public long b() {
        return SystemClock.elapsedRealtime();
    }
}
