/*
 * Builds a title-less Dialog and uses this container as its content view. Every close ends in the
 * dialog's own dismiss, whether it comes from back, a tap or a direct dismiss() call. That dismiss
 * fires onDismiss and so onWidgetClosed. The listener is looked up at event time, so it may be set
 * or replaced after show().
 */
package ivy.evaluation.favorable_comment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * Shows the views added to it over the app, in a dialog of its own. A back press asks the listener
 * onCancelRequested and a tap onDismissRequested; unless the listener answers true, the container
 * closes, and onWidgetClosed is told once it has.
 */
public class WidgetContainer extends FrameLayout implements View.OnClickListener, DialogInterface.OnDismissListener {

    public interface WidgetListener {
        boolean onDismissRequested();

        boolean onCancelRequested();

        void onWidgetClosed();
    }

    public static class Builder {
        public WidgetContainer build(Context context) {
            return new WidgetContainer(context);
        }
    }

    private final Dialog dialog;
    private WidgetListener widgetListener;

    WidgetContainer(Context context) {
        super(context);
        // The anonymous subclass overrides onBackPressed, so back goes to the listener first
        // instead of to the dialog's default cancel.
        dialog = new Dialog(context) {
            @Override
            public void onBackPressed() {
                if (widgetListener == null || !widgetListener.onCancelRequested()) {
                    dismiss();
                }
            }
        };
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(this);
        dialog.setOnDismissListener(this);
        // Only taps on the container itself reach onClick. A child view that handles its own
        // clicks consumes them.
        setOnClickListener(this);
    }

    public void setWidgetListener(WidgetListener listener) {
        widgetListener = listener;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Does nothing once the container is closed.
     */
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (widgetListener == null || !widgetListener.onDismissRequested()) {
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface d) {
        // With no listener set, closes go unreported.
        if (widgetListener != null) {
            widgetListener.onWidgetClosed();
        }
    }
}
