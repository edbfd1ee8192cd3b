/*
 * Posted for the on mode and by the initial dispatchMode: it starts the camera preview and sets
 * the flash mode to torch using freshly read parameters. Any failure, including a missing camera,
 * is only logged.
 */
package com.solmevia.bright.light.torch.flashlight;

import android.hardware.Camera;

class TorchOnRunnable implements Runnable {
    final StartActivity activity;

    TorchOnRunnable(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try{
            activity.camera.startPreview();
            activity.cameraParams = activity.camera.getParameters();
            activity.cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            activity.camera.setParameters(activity.cameraParams);
        }catch (Exception e1) {
            e1.printStackTrace();
        }

    }
}
