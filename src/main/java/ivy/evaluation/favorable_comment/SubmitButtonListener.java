/*
 * Closes the dialog and, if a listener was given, passes it the feedback and contact text from the
 * mail form with fiveStar false.
 */
package ivy.evaluation.favorable_comment;

import android.view.View;

class SubmitButtonListener implements View.OnClickListener {

    final FavorableCommentDialog outer;
    final FavorableCommentDialog.FeedbackListener listener;

    SubmitButtonListener(FavorableCommentDialog dialog,FavorableCommentDialog.FeedbackListener listener) {
        this.outer = dialog;
        this.listener = listener;
    }
    @Override
    public void onClick(View view) {
        outer.dialog.cancel();
        if(null != listener) {
            listener.onSubmit(false, outer.feedbackEdit.getText().toString(),
                    outer.contactEdit.getText().toString());
        }
    }
}
