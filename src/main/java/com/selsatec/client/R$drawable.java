package com.selsatec.client;

/**
 * Drawable resource ids, consecutive in name order. com.selsatec.ui.R$drawable continues from the
 * next value.
 */
public final class R$drawable {
    public static final int native_ad_common = 2130837599;
    public static final int native_ad_common_large = 2130837600;
    public static final int native_ad_go = 2130837601;
    public static final int native_ad_green_bg = 2130837602;
    public static final int native_ad_green_dark = 2130837603;
    public static final int native_ad_green_light = 2130837604;
}
