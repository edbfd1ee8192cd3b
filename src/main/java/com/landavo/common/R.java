package com.landavo.common;

public final class R {
    public static final class string {
        /**
         * Same value as app_name in com.selsatec.client and com.selsatec.ui, so all three name one
         * string.
         */
        public static final int app_name = 2131165204;
    }
}
