package com.selsatec.client;

/**
 * Layout ids. com.selsatec.ui.R$layout continues the sequence at 2130968624.
 */
public final class R$layout {
    public static final int native_ad_common = 2130968621;
    public static final int native_ad_common_large = 2130968622;
    public static final int native_ad_scroller_view = 2130968623;
}
