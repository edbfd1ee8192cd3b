/* Stand-in for Google Play services' client API (not on these machines): a call's result. */
package com.google.android.gms.common.api;

public interface w {
    /** the result's status */
    Status a();
}
