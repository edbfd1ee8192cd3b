package com.google.android.gms.b;

import android.util.Log;

final class yw implements Runnable {
    final yv a;

    yw(yv owner) {
        this.a = owner;
    }

    @Override
    public final void run() {
        // Lock g guards k. Clearing k here stops a later run from calling c() on it again.
        synchronized (a.g) {
            if (0 <= a.e.b() && a.k != null) {
                Log.i("ClearcutLoggerApiImpl", "disconnect managed GoogleApiClient");
                a.k.c();
                a.k = null;
            }
        }
    }
}
