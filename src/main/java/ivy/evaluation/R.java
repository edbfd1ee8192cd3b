package ivy.evaluation;

/**
 * The evaluation dialog's resources, each the id that aapt gives it in the app's R.
 */
public final class R {

    public static final class StyleResources {
        public static final int hc_add_dialog = com.solmevia.bright.light.torch.flashlight.R.style.hc_add_dialog;
    }

    public static final class LayoutResources {
        public static final int ivy_evaluation_favorable_dialog_two = com.solmevia.bright.light.torch.flashlight.R.layout.ivy_evaluation_favorable_dialog_two;
        public static final int ivy_evaluation_favorable_type_two_mail = com.solmevia.bright.light.torch.flashlight.R.layout.ivy_evaluation_favorable_type_two_mail;
        public static final int ivy_evaluation_favorable_type_two_five_star = com.solmevia.bright.light.torch.flashlight.R.layout.ivy_evaluation_favorable_type_two_five_star;
    }

    public static final class IdResources {
        public static final int ivy_evaluation_good_evaluation_app_name = com.solmevia.bright.light.torch.flashlight.R.id.ivy_evaluation_good_evaluation_app_name;
        public static final int ivy_evaluation_favorable_type_two_edit_one = com.solmevia.bright.light.torch.flashlight.R.id.ivy_evaluation_favorable_type_two_edit_one;
        public static final int ivy_evaluation_favorable_type_two_edit_two = com.solmevia.bright.light.torch.flashlight.R.id.ivy_evaluation_favorable_type_two_edit_two;
        public static final int ivy_evaluation_btn_submit = com.solmevia.bright.light.torch.flashlight.R.id.ivy_evaluation_btn_submit;
        public static final int ivy_evaluation_btn_five_star = com.solmevia.bright.light.torch.flashlight.R.id.ivy_evaluation_btn_five_star;
        public static final int ivy_evaluation_btn_mail = com.solmevia.bright.light.torch.flashlight.R.id.ivy_evaluation_btn_mail;
    }

    public static final class ColorResources {
        public static final int ivy_evaluation_edit_focus = com.solmevia.bright.light.torch.flashlight.R.color.ivy_evaluation_edit_focus;
        public static final int ivy_evaluation_edit_unfocus = com.solmevia.bright.light.torch.flashlight.R.color.ivy_evaluation_edit_unfocus;
    }
}
