/*
 * Drives StartActivity under Robolectric through the camera permission flow, the slider's three
 * positions with the SOS timing, the light image's toggle and vibration, the lock button's
 * device-admin request, the lock hint's preference flag, the launcher shortcut broadcast and
 * camera release on leave. Each test starts through launch, which keeps the ActivityController in
 * controller so later steps can pause, resume or destroy that same activity. Timed behaviour is
 * checked by advancing the main looper's clock with idle and idleFor rather than by sleeping, so
 * posted callbacks run only when a test lets them.
 */
package com.solmevia.bright.light.torch.flashlight;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * Set by every launch call; a test that launches twice keeps only the second controller here,
     * while the first activity stays reachable through its own reference.
     */
    private ActivityController<StartActivity> controller;

    /**
     * The intent carries only the action, and setup takes the activity through create, start and
     * resume, so the permission request and anything else done on launch has already happened when
     * a test looks.
     */
    private StartActivity launch(String action) {
        controller = Robolectric.buildActivity(StartActivity.class, new Intent(action)).setup();
        return controller.get();
    }

    /**
     * Request code 1 is passed directly rather than read from the shadow, so this helper expects
     * the activity to request with that code. The idle runs whatever the grant posted to the main
     * looper, after which flashMode can read activity.camera.
     */
    private StartActivity launchWithCamera() {
        StartActivity activity = launch(Intent.ACTION_MAIN);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * Throws NullPointerException while camera is null, so use it only after a grant.
     */
    private static String flashMode(StartActivity activity) {
        return activity.camera.getParameters().getFlashMode();
    }

    /**
     * Moves the looper clock forward by millis and runs every task that falls due in that span,
     * which is how the SOS steps are counted without real waiting.
     */
    private static void idleFor(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Builds one touch at the view's horizontal centre and at height y in view pixels, with down
     * time and event time both now and no meta state. The result is whether the view consumed it,
     * which the last slider check uses to tell where the knob lies.
     */
    private static boolean touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        return view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, view.getWidth() / 2f, y, 0));
    }

    /** Drags the slider's knob from the middle, where setChecked(true) puts it, to y, a fraction of the track. */
    private static void slide(StartActivity activity, float y) {
        View slider = activity.findViewById(R.id.powerImager);
        float track = track(activity);
        touch(slider, MotionEvent.ACTION_DOWN, track / 2);
        // Move and up land on the same point, so the knob rests at y times the track: 0 gives the
        // top, 0.5 the middle and 0.99 just short of the bottom.
        touch(slider, MotionEvent.ACTION_MOVE, y * track);
        touch(slider, MotionEvent.ACTION_UP, y * track);
        // Runs whatever the release posted, such as the mode switch, before the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    /** SwitchButton draws the track at 70% of the art's height. */
    private static float track(StartActivity activity) {
        // decodeResource scales the bitmap to the screen density, so this length is in the same
        // pixels that touch sends; the art is decoded again on every call.
        return BitmapFactory.decodeResource(activity.getResources(), R.drawable.bottombar).getHeight() * 0.7f;
    }

    private boolean hintFlag(Activity activity) {
        // Mode 0 is private mode; a key that was never written reads as false.
        return activity.getSharedPreferences("evaluation", 0).getBoolean(StartActivity.IS_FIRST_SHOW_HINT, false);
    }

    private static boolean screenLocked(Context context) {
        // Reads the keyguard state, which the tests expect to become locked once the activity
        // locks the screen.
        return ((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardLocked();
    }

    /**
     * Makes KeyLockReceiver an active admin in the shadow DevicePolicyManager, as if the user had
     * accepted the admin request.
     */
    private static void activateAdmin(Context context) {
        DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        shadowOf(dpm).setActiveAdmin(new ComponentName(context, KeyLockReceiver.class));
    }

    /**
     * The lock button and the hint tap are both expected to build exactly this request: the
     * add-admin action, KeyLockReceiver as the admin and the lock_screen_request text as the
     * explanation.
     */
    private static void assertAdminRequest(Activity activity, Intent request) {
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.getAction());
        assertEquals(new ComponentName(activity, KeyLockReceiver.class),
                request.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));
        assertEquals(activity.getString(R.string.lock_screen_request),
                request.getStringExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION));
    }

    @Test
    public void launchAsksForTheCameraAndLightsTheTorchOnceGranted() {
        StartActivity activity = launch(Intent.ACTION_MAIN);
        // The window must already be full screen straight after setup.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // The request is read from the shadow, so its real code and permission array are echoed
        // back below.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // No camera is opened before the user answers.
        assertNull(activity.camera);

        // Two grant results are passed for one permission, so granting must not depend on the
        // result array matching the permission array in length.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(getMainLooper()).idle();
        // The torch comes on right after the grant with no slider movement, because the knob
        // starts in the middle.
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, flashMode(activity));
    }

    @Test
    public void refusedOrInterruptedRequestOpensNoCameraAndLeavesTheSliderInert() {
        StartActivity activity = launch(Intent.ACTION_MAIN);
        // An empty result is what the platform delivers when a request is interrupted; it must be
        // ignored, neither read as a grant nor crashing on an empty array.
        activity.onRequestPermissionsResult(1, new String[0], new int[0]);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        // Sliding to the top and waiting past the first SOS steps must still leave camera null, so
        // the slider alone never opens the camera.
        slide(activity, 0f);
        idleFor(1000);
        assertNull(activity.camera);
    }

    @Test
    public void sliderGivesSosAtTheTopTorchInTheMiddleAndOffAtTheBottom() {
        StartActivity activity = launchWithCamera();
        // Kept so the test can check that choosing the bottom releases this camera.
        Camera first = activity.camera;

        // At the top the SOS pattern starts with the torch on.
        slide(activity, 0f);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, flashMode(activity));
        // After 300 ms the first step has turned it off.
        idleFor(300);
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, flashMode(activity));
        // steps 1 to 4 take 300 ms each; step 5 keeps the torch off for 900 ms
        idleFor(1200);
        // Clock so far: 300 plus 1200 is 1500 ms, and step 5 ends at 1500 plus 900, that is 2400
        // ms. At 2399 ms the torch must still be off, and the single extra millisecond below pins
        // that boundary exactly.
        idleFor(899);
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, flashMode(activity));
        idleFor(1);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, flashMode(activity));

        // Near the bottom the first camera is released and a different one is opened, which the
        // next lines check by identity.
        slide(activity, 0.99f);
        assertTrue(shadowOf(first).isReleased());
        Camera reopened = activity.camera;
        assertNotSame(first, reopened);
        // The wait gives any SOS step still posted the chance to run; the reopened camera's
        // preview must be off afterwards.
        idleFor(5000);
        assertFalse("the blinking stops", shadowOf(reopened).isPreviewing());

        // Back at the middle the reopened camera previews again with the torch on.
        slide(activity, 0.5f);
        assertTrue(shadowOf(reopened).isPreviewing());
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, flashMode(activity));

        SwitchButton slider = activity.findViewById(R.id.powerImager);
        // The test treats a down consumed at 0.95 of the track as a hit on the knob, which shows
        // where setChecked(false) moved it.
        slider.setChecked(false);
        assertTrue("setChecked(false) puts the knob at the bottom", touch(slider, MotionEvent.ACTION_DOWN, 0.95f * track(activity)));
    }

    @Test
    public void touchingTheLightImageTogglesItAndVibratesWhenItTurnsOn() {
        StartActivity activity = launch(Intent.ACTION_MAIN);
        ImageView light = activity.findViewById(R.id.myImageButton);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);

        // The light starts on without any camera grant, so the first touch turns it off and must
        // not vibrate.
        touch(light, MotionEvent.ACTION_DOWN, 1);
        assertEquals(R.drawable.flash_off, shadowOf(light.getDrawable()).getCreatedFromResId());
        assertNull(shadowOf(vibrator).getPattern());

        // The second touch turns it back on. Index 1 of a vibration pattern is the first on-time
        // after the initial delay, and it must be 100 ms.
        touch(light, MotionEvent.ACTION_DOWN, 1);
        assertEquals(R.drawable.flash_on, shadowOf(light.getDrawable()).getCreatedFromResId());
        assertEquals(100, shadowOf(vibrator).getPattern()[1]);
    }

    @Test
    public void lockButtonAsksForAdminAndLocksOnceGranted() {
        StartActivity activity = launch(Intent.ACTION_MAIN);
        // With no admin active the click starts the admin request for a result instead of locking.
        activity.findViewById(R.id.toggle_imager).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertAdminRequest(activity, request);
        // The activity stays open while the user decides.
        assertFalse(activity.isFinishing());

        // Activating the admin first lets the lock happen when RESULT_OK is delivered for that
        // same request intent.
        activateAdmin(activity);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        assertTrue(screenLocked(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lockButtonLocksAtOnceWithAdminActive() {
        StartActivity activity = launch(Intent.ACTION_MAIN);
        // With the admin already active the click locks and finishes without any request in
        // between.
        activateAdmin(activity);
        activity.findViewById(R.id.toggle_imager).performClick();
        assertTrue(screenLocked(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lockHintFollowsAdminTapAndKeys() {
        StartActivity activity = launch(Intent.ACTION_MAIN);
        View hint = activity.findViewById(R.id.hint_root);
        // On a fresh launch the hint shows while the flag still reads false.
        assertEquals(View.VISIBLE, hint.getVisibility());

        // Tapping the hint hides it and starts the same admin request as the lock button, leaving
        // the flag false.
        hint.performClick();
        assertEquals(View.GONE, hint.getVisibility());
        assertFalse(hintFlag(activity));
        assertAdminRequest(activity, shadowOf(activity).getNextStartedActivityForResult().intent);

        // Menu sets the flag and Home clears it again.
        activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertTrue(hintFlag(activity));
        activity.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME));
        assertFalse(hintFlag(activity));
        // A resume with the flag false leaves the hidden hint hidden.
        controller.pause().resume();
        assertEquals("with the flag cleared the hint stays as it was", View.GONE, hint.getVisibility());

        // Back sets the flag and finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(hintFlag(activity));
        assertTrue("the ad SDK's onQuit closes the app", activity.isFinishing());
        // The controller still runs onResume on the finishing activity, and with the flag set the
        // hint comes back.
        controller.pause().resume();
        assertEquals(View.VISIBLE, hint.getVisibility());
        // Once the admin is active, a resume hides the hint even though the flag is still set.
        activateAdmin(activity);
        controller.pause().resume();
        assertEquals(View.GONE, hint.getVisibility());
    }

    @Test
    public void launchInstallsAShortcutButACreateShortcutStartDoesNot() {
        // Only one broadcast is expected from the first launch: the shortcut install.
        StartActivity activity = launch(Intent.ACTION_MAIN);
        List<Intent> broadcasts = shadowOf(activity.getApplication()).getBroadcastIntents();
        assertEquals(1, broadcasts.size());
        Intent install = broadcasts.get(0);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", install.getAction());
        assertEquals("Super Flashlight", install.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent.ShortcutIconResource icon = install.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
        // ShortcutIconResource carries the icon by resource name, so that is what is compared.
        assertEquals(activity.getResources().getResourceName(R.drawable.icon), icon.resourceName);
        Intent shortcut = install.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        // The shortcut intent must resolve back to StartActivity through the package manager.
        assertEquals(StartActivity.class.getName(),
                activity.getPackageManager().resolveActivity(shortcut, 0).activityInfo.name);

        // Both activities share one application, whose broadcast list still holds the first
        // install, so a launch for ACTION_CREATE_SHORTCUT must leave the count at 1.
        launch(Intent.ACTION_CREATE_SHORTCUT);
        assertEquals(1, shadowOf(activity.getApplication()).getBroadcastIntents().size());
    }

    @Test
    public void leavingReleasesTheCamera() {
        StartActivity activity = launchWithCamera();
        Camera camera = activity.camera;
        // After full teardown the camera must be released and the field cleared, so that nothing
        // can reuse a released camera.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(camera).isReleased());
        assertNull(activity.camera);
    }
}
