/*
 * Click handler for the lock image: it forwards every click to StartActivity.lockScreen, which
 * locks the device or asks for admin rights first.
 */
package com.solmevia.bright.light.torch.flashlight;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
    final StartActivity activity;

    ToggleClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.lockScreen();
    }
}
