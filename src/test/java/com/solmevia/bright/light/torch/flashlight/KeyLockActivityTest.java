/*
 * Checks both paths of KeyLockActivity under Robolectric. With KeyLockReceiver already an active
 * device admin, the activity locks the screen and finishes at once. Without it, the activity asks
 * for admin rights and, when the request is cancelled, finishes without locking.
 */
package com.solmevia.bright.light.torch.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeyLockActivityTest {

    private static KeyLockActivity launch() {
        return Robolectric.buildActivity(KeyLockActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
    }

    @Test
    public void locksAtOnceWithAdminActive() {
        Context context = RuntimeEnvironment.getApplication();
        DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        // Makes the receiver an active admin in the shadow DevicePolicyManager before launch, so
        // the activity sees admin rights during setup.
        shadowOf(dpm).setActiveAdmin(new ComponentName(context, KeyLockReceiver.class));

        KeyLockActivity activity = launch();
        // A keyguard reporting locked shows the lock took effect during launch.
        assertTrue(((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardLocked());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void asksForAdminAndClosesWithoutIt() {
        KeyLockActivity activity = launch();
        // The admin request is started for a result, so it is read from the for-result queue
        // rather than the plain started queue.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.getAction());
        // Returns RESULT_CANCELED to the activity, as if the user declined the request.
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertFalse(((KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardLocked());
        assertTrue(activity.isFinishing());
    }
}
