/*
 * A standalone screen that locks the device and then closes itself. onCreate builds the
 * device-policy handles and tries to lock at once. If the app is not yet a device admin, it
 * launches the system admin prompt. onActivityResult then retries the lock after approval or
 * finishes on any other result. It shares the "evaluation" preferences with StartActivity and sets
 * the hint flag before locking, so StartActivity shows the hint again on its next resume.
 */
package com.solmevia.bright.light.torch.flashlight;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

public class KeyLockActivity extends Activity {

    private SharedPreferences adminRequestPrefs;
    private SharedPreferences.Editor prefsEditor;
    private DevicePolicyManager policyManager;
    private ComponentName adminComponent;


    /**
     * Depends on initAdmin having run; if either handle is null, nothing happens and the activity
     * stays open.
     */
    private void tryLockNow() {
        if (policyManager != null && adminComponent != null) {
            if (policyManager.isAdminActive(adminComponent)) {
                prefsEditor.putBoolean(StartActivity.IS_FIRST_SHOW_HINT, true);
                prefsEditor.apply();
                policyManager.lockNow();

                finish();
            } else {
                requestAdminPermission();
            }
        }
    }

    private void initAdmin(){
        policyManager = (DevicePolicyManager) getSystemService(DEVICE_POLICY_SERVICE);
        adminComponent = new ComponentName(this, KeyLockReceiver.class);
    }

    public void requestAdminPermission() {
        Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminComponent);
        // The explanation extra is the text the system shows the user on the admin prompt.
        intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, "一键锁屏");
        startActivityForResult(intent, StartActivity.REQUEST_PERMISSION_WHEN_LOCK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode==StartActivity.REQUEST_PERMISSION_WHEN_LOCK && resultCode == RESULT_OK) {
            tryLockNow();
        }else{
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adminRequestPrefs = getSharedPreferences("evaluation", MODE_PRIVATE);
        prefsEditor = adminRequestPrefs.edit();

        initAdmin();
        tryLockNow();
    }
}
