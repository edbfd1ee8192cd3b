/*
 * Disconnects the owner's managed api client once. Under the owner's clientLock, when
 * owner.clock.b() is not negative and a client is still set, it logs, calls c() on that client and
 * then clears the field.
 */
package com.google.android.gms.b;

import android.util.Log;

final class DisconnectRunnable implements Runnable {
    final yv owner;

    DisconnectRunnable(yv owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // clientLock guards managedApiClient. Clearing it here stops a later run from calling c()
        // on it again.
        synchronized (owner.clientLock) {
            if (0 <= owner.clock.b() && owner.managedApiClient != null) {
                Log.i("ClearcutLoggerApiImpl", "disconnect managed GoogleApiClient");
                owner.managedApiClient.c();
                owner.managedApiClient = null;
            }
        }
    }
}
