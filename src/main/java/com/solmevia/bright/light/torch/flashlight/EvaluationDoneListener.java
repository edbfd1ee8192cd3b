/*
 * Runs when the rating dialog opened by StartActivity.onResume is submitted; it clears the
 * evaluation flag in the shared "evaluation" preferences, whatever the outcome, so onResume stops
 * offering the dialog.
 */
package com.solmevia.bright.light.torch.flashlight;

/**
 * evaluate done listener
 */
class EvaluationDoneListener implements ivy.evaluation.favorable_comment.FavorableCommentDialog.FeedbackListener {
    final StartActivity activity;

    EvaluationDoneListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(boolean suc, String content, String userData) {
        activity.prefsEditor.putBoolean(StartActivity.IS_ENABLE_EVALUATION, false);
        activity.prefsEditor.apply();
    }
}
