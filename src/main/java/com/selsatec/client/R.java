package com.selsatec.client;

public final class R {
    /**
     * Drawable resource ids, consecutive in name order. com.selsatec.ui.R.drawable continues from
     * the next value.
     */
    public static final class drawable {
        public static final int native_ad_common = 2130837599;
        public static final int native_ad_common_large = 2130837600;
        public static final int native_ad_go = 2130837601;
        public static final int native_ad_green_bg = 2130837602;
        public static final int native_ad_green_dark = 2130837603;
        public static final int native_ad_green_light = 2130837604;
    }

    /**
     * Layout ids. com.selsatec.ui.R.layout continues the sequence at 2130968624.
     */
    public static final class layout {
        public static final int native_ad_common = 2130968621;
        public static final int native_ad_common_large = 2130968622;
        public static final int native_ad_scroller_view = 2130968623;
    }

    public static final class string {
        /**
         * Matches app_name in the other R.string classes.
         */
        public static final int app_name = 2131165204;
    }
}
