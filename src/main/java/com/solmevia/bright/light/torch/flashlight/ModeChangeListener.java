/*
 * Turns SwitchButton mode names into torch actions on the activity's shared handler. For each of
 * on, off and sos it first removes the pending runnables of the other two modes and then posts its
 * own, so an SOS blink chain stops rescheduling itself once another mode is chosen. The off mode
 * also shows a full-screen ad first. Any other mode string is ignored.
 */
package com.solmevia.bright.light.torch.flashlight;

import com.selsatec.client.SelsaTec;

class ModeChangeListener implements SwitchButton.ModeListener {
    final StartActivity activity;

    ModeChangeListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onModeChanged(String mode) {
        if (mode.equals("on")) {
            activity.handler.removeCallbacks(activity.cameraReopenRunnable);
            activity.handler.removeCallbacks(activity.sosRunnable);
            activity.handler.post(activity.torchOnRunnable);

        } else if (mode.equals("off")) {
            SelsaTec.showFullAd("pause");
            activity.handler.removeCallbacks(activity.torchOnRunnable);
            activity.handler.removeCallbacks(activity.sosRunnable);
            activity.handler.post(activity.cameraReopenRunnable);

        } else if (mode.equals("sos")) {
            activity.handler.removeCallbacks(activity.torchOnRunnable);
            activity.handler.removeCallbacks(activity.cameraReopenRunnable);
            activity.handler.post(activity.sosRunnable);
        }
    }
}
