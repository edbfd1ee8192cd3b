package com.selsatec.ui;

/**
 * app_name shares its id with the other R$string classes. The selsatec_ ids run consecutively in
 * name order.
 */
public final class R$string {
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
