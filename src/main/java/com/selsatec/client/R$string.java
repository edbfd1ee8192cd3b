package com.selsatec.client;

public final class R$string {
    /**
     * Matches app_name in the other R$string classes.
     */
    public static final int app_name = 2131165204;
}
