/*
 * However the five-star container closes, by dismiss, cancel or close, each callback calls
 * clearWidgets(). The two request callbacks then return false.
 */
package ivy.evaluation.favorable_comment;

class WidgetCloseListener implements WidgetContainer.WidgetListener {

    final FavorableCommentDialog outer ;

    WidgetCloseListener(FavorableCommentDialog dialog) {
        this.outer = dialog;
    }
    @Override
    public boolean onDismissRequested() {
        outer.clearWidgets();
        return false;
    }

    @Override
    public boolean onCancelRequested() {
        outer.clearWidgets();
        return false;
    }

    @Override
    public void onWidgetClosed() {
        outer.clearWidgets();
    }
}
