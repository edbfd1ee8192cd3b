/*
 * Shows a rating prompt in an AlertDialog and hands each button press to a separate click-listener
 * class, which reads and writes this object's package-private fields. show() must run first: it
 * creates the dialog and inflates three layouts, the main prompt plus a mail form and a five-star
 * view that stay off screen until a button swaps them in. The five-star path closes the dialog and
 * shows fiveStarView in a WidgetContainer, which clearWidgets() tears down once it is dismissed,
 * cancelled or closed.
 */
package ivy.evaluation.favorable_comment;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import ivy.evaluation.R;

public class FavorableCommentDialog {

    public FavorableCommentDialog(Context context) {
        this.context = context;
    }
    /**
     * Does nothing until the five-star button has built a container. Otherwise it dismisses the
     * container and detaches its views, so fiveStarView has no parent and can be added to a later
     * container.
     */
    final void clearWidgets() {
        if (widgetContainer != null) {
            widgetContainer.dismiss();
            widgetContainer.removeAllViews();
        }
    }
    public interface FeedbackListener {

        /**
         * fiveStar is true with null message and contact for the five-star button, and false with
         * the two mail-form fields' text for submit.
         */
        void onSubmit(boolean fiveStar, String message, String contact);
    }

    Context context;
    Dialog dialog;
    EditText feedbackEdit;
    EditText contactEdit;
    private TextView appNameText;
    private TextView mailButton;
    private TextView fiveStarButton;
    private TextView submitButton;
    private View mainView;
    View mailView;
    View fiveStarView;
    WidgetContainer widgetContainer;
    /**
     * One shared instance, attached to every container the five-star button builds.
     */
    WidgetContainer.WidgetListener widgetListener = new WidgetCloseListener(this);

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void show(String appName, FeedbackListener listener){
        // The dialog is shown before its window is set up. setContentView on the window then
        // replaces the AlertDialog's own layout with mainView.
        dialog = new AlertDialog.Builder(context, R.style.hc_add_dialog).create();
        dialog.show();
        Window window = dialog.getWindow();
        // Each call to show inflates fresh views and rebinds the listeners, so earlier views are
        // not reused.
        mainView = LayoutInflater.from(context).inflate(R.layout.ivy_evaluation_favorable_dialog_two,null);
        mailView = LayoutInflater.from(context).inflate(R.layout.ivy_evaluation_favorable_type_two_mail,null);
        fiveStarView = LayoutInflater.from(context).inflate(R.layout.ivy_evaluation_favorable_type_two_five_star,null);
        window.setContentView(mainView);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Let the edit fields of the dialog bring up the soft keyboard
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        appNameText = (TextView) mainView.findViewById(R.id.ivy_evaluation_good_evaluation_app_name);
        appNameText.setText("If you like " + appName + " please give");
        feedbackEdit = (EditText) mailView.findViewById(R.id.ivy_evaluation_favorable_type_two_edit_one);
        contactEdit = (EditText) mailView.findViewById(R.id.ivy_evaluation_favorable_type_two_edit_two);
        submitButton = (TextView) mailView.findViewById(R.id.ivy_evaluation_btn_submit);
        fiveStarButton = (TextView) mainView.findViewById(R.id.ivy_evaluation_btn_five_star);
        mailButton  = (TextView) mainView.findViewById(R.id.ivy_evaluation_btn_mail);
        fiveStarButton.setOnClickListener(new FiveStarButtonListener(this,listener));
        mailButton.setOnClickListener(new MailButtonListener(this));
        submitButton.setOnClickListener(new SubmitButtonListener(this,listener));
    }


}
