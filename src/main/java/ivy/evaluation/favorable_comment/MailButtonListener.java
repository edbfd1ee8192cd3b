/*
 * Swaps the rating dialog's content for the mail form inflated in show(), keeping the dialog open
 * so feedback can be typed.
 */
package ivy.evaluation.favorable_comment;

import android.view.View;

class MailButtonListener implements View.OnClickListener {

    final FavorableCommentDialog outer;

    MailButtonListener(FavorableCommentDialog dialog) {
        this.outer = dialog;
    }
    @Override
    public void onClick(View view) {
        outer.dialog.setContentView(outer.mailView);
    }
}
