package com.selsatec.ui;

/**
 * Follows com.selsatec.client.R$layout, starting one past native_ad_scroller_view.
 */
public final class R$layout {
    public static final int selsatec_ad_quit = 2130968624;
    public static final int selsatec_ad_sales = 2130968625;
    public static final int selsatec_ad_start = 2130968626;
    public static final int selsatec_list = 2130968627;
    public static final int selsatec_list_item = 2130968628;
    public static final int selsatec_list_view_pager = 2130968629;
}
