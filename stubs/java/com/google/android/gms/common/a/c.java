/* Stand-in for Google Play services' clock (not on these machines). */
package com.google.android.gms.common.a;

public interface c {
    /** the time since boot, in milliseconds */
    long b();
}
