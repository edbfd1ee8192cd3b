/*
 * One step of the SOS blink loop: each run flips the torch and reposts itself on the activity's
 * handler after the next delay from sosPattern, until ModeChangeListener removes it or a camera
 * call throws.
 */
package com.solmevia.bright.light.torch.flashlight;

import android.hardware.Camera;

class SosBlinkRunnable implements Runnable {
    final StartActivity activity;

    SosBlinkRunnable(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try{
            activity.camera.startPreview();
            // blinkCount starts at -1, so the first run gets 0 and turns the torch on; even counts
            // mean on and odd counts mean off.
            ++activity.blinkCount;
            if (activity.blinkCount % 2 == 0) {
                activity.cameraParams = activity.camera.getParameters();
                activity.cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                activity.camera.setParameters(activity.cameraParams);
            } else {
                activity.cameraParams = activity.camera.getParameters();
                activity.cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                activity.camera.setParameters(activity.cameraParams);
            }
            // The index wraps at 18, the length of sosPattern: count 0 waits 300 ms, count 17
            // waits 2100 ms, and count 18 restarts at index 0.
            activity.handler.postDelayed(this, activity.sosPattern[activity.blinkCount % 18]);
        }catch (Exception e) {
            // on failure the blinking stops
        }
    }
}
