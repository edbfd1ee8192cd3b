package com.selsatec.ui;

/**
 * Follows com.selsatec.client.R$drawable, starting one past native_ad_green_light.
 */
public final class R$drawable {
    public static final int selsatec_btn_close = 2130837605;
    public static final int selsatec_dialog_frame = 2130837606;
    public static final int selsatec_download_bg = 2130837607;
    public static final int selsatec_list_banner1 = 2130837608;
    public static final int selsatec_list_banner2 = 2130837609;
    public static final int selsatec_list_download = 2130837610;
    public static final int selsatec_return_bg = 2130837611;
}
