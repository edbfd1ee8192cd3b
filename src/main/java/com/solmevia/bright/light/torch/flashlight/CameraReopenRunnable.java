/*
 * Handles the off mode by releasing the activity's shared camera and immediately opening a new
 * one, so the next mode starts from a fresh camera.
 */
package com.solmevia.bright.light.torch.flashlight;

import android.hardware.Camera;

class CameraReopenRunnable implements Runnable {
    final StartActivity activity;

    CameraReopenRunnable(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.camera != null) {
            activity.camera.release();
            activity.camera = null;
            activity.camera = Camera.open();
        }
    }
}
