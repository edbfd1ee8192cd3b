/*
 * Device-admin receiver whose component name identifies the app when admin rights are requested or
 * checked; it ignores every broadcast it receives.
 */
package com.solmevia.bright.light.torch.flashlight;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

public class KeyLockReceiver extends DeviceAdminReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

    }
}
