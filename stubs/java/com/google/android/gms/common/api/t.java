/* Stand-in for Google Play services' client API (not on these machines): a result that completes later. */
package com.google.android.gms.common.api;

public abstract class t<R extends w> {

    /** Tells the listener the status once the result has come, at once if it has already. */
    public abstract void a(a listener);

    public interface a {
        void a(Status status);
    }
}
