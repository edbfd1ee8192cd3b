/*
 * Dismisses the first-run hint overlay: it records that the hint was seen, starts the device-admin
 * request used for screen locking, then hides the hint view.
 */
package com.solmevia.bright.light.torch.flashlight;

import android.view.View;

class HideIntroListener implements View.OnClickListener {
    final StartActivity activity;

    HideIntroListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.prefsEditor.putBoolean(StartActivity.IS_FIRST_SHOW_HINT, false);
        activity.prefsEditor.apply();

        activity.requestAdminPermission();

        activity.hintView.setVisibility(View.GONE);
    }
}
