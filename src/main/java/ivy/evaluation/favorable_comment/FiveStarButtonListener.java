/*
 * Handles the five-star button. It closes the rating dialog and reports a five-star choice if a
 * listener was given. It then shows fiveStarView in a newly built WidgetContainer.
 */
package ivy.evaluation.favorable_comment;

import android.view.View;

class FiveStarButtonListener implements View.OnClickListener {

    final FavorableCommentDialog outer;
    final FavorableCommentDialog.FeedbackListener listener;

    FiveStarButtonListener(FavorableCommentDialog dialog,FavorableCommentDialog.FeedbackListener listener) {
        this.outer = dialog;
        this.listener = listener;
    }
    @Override
    public void onClick(View view) {
        outer.dialog.cancel();
        if(null != listener) {
            listener.onSubmit(true, null, null);
        }
        outer.widgetContainer = new WidgetContainer.Builder().build(outer.context);
        outer.widgetContainer.addView(outer.fiveStarView);
        outer.widgetContainer.show();
        // The close listener is set on the new container so that closing it clears the widgets.
        outer.widgetContainer.setWidgetListener(outer.widgetListener);
    }
}
