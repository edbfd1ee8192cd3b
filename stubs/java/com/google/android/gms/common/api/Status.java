/* Stand-in for Google Play services' client API (not on these machines): a call's status, 0 for success. */
package com.google.android.gms.common.api;

public final class Status implements w {
    private final int a;
    private final String b;

    public Status(int code, String message) {
        this.a = code;
        this.b = message;
    }

    @Override
    public Status a() {
        return this;
    }

    public int getStatusCode() {
        return a;
    }

    @Override
    public String toString() {
        return "Status{code=" + a + ", message=" + b + "}";
    }
}
