package com.google.android.gms.b;

/**
 * Counts the log events that are pending: a() when one is sent, b() when its status has come.
 */
final class zg {
    private int a;

    zg(byte unused) {
    }

    final synchronized void a() {
        a++;
    }

    final synchronized void b() {
        a--;
    }
}
