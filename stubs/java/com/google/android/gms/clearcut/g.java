/* Stand-in for Google Play services' clearcut logger API (not on these machines), which yv implements. */
package com.google.android.gms.clearcut;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.p;
import com.google.android.gms.common.api.t;

public interface g {
    t<Status> a(p apiClient, LogEventParcelable logEvent);
}
