package com.selsatec.ui;

public final class R {
    /**
     * Follows com.selsatec.client.R.drawable, starting one past native_ad_green_light.
     */
    public static final class drawable {
        public static final int selsatec_btn_close = 2130837605;
        public static final int selsatec_dialog_frame = 2130837606;
        public static final int selsatec_download_bg = 2130837607;
        public static final int selsatec_list_banner1 = 2130837608;
        public static final int selsatec_list_banner2 = 2130837609;
        public static final int selsatec_list_download = 2130837610;
        public static final int selsatec_return_bg = 2130837611;
    }

    /**
     * Follows com.selsatec.client.R.layout, starting one past native_ad_scroller_view.
     */
    public static final class layout {
        public static final int selsatec_ad_quit = 2130968624;
        public static final int selsatec_ad_sales = 2130968625;
        public static final int selsatec_ad_start = 2130968626;
        public static final int selsatec_list = 2130968627;
        public static final int selsatec_list_item = 2130968628;
        public static final int selsatec_list_view_pager = 2130968629;
    }

    /**
     * app_name shares its id with the other R.string classes. The selsatec_ ids run consecutively
     * in name order.
     */
    public static final class string {
        public static final int app_name = 2131165204;
        public static final int selsatec_download = 2131165225;
        public static final int selsatec_exit = 2131165226;
        public static final int selsatec_exit_confirm = 2131165227;
        public static final int selsatec_expired = 2131165228;
        public static final int selsatec_guess_you_like = 2131165229;
        public static final int selsatec_more = 2131165230;
        public static final int selsatec_return = 2131165231;
        public static final int selsatec_sale_left_time = 2131165232;
    }
}
