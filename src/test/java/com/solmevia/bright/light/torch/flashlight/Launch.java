/*
 * Launches a given entry activity the way the launcher would, with camera and flashlight
 * permissions granted first. It then prints the activity's name, whether it finished, its view
 * tree and every activity it started. Each test method runs one entry, and startActivity also
 * prints the torch's flash mode.
 */
package com.solmevia.bright.light.torch.flashlight;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts an entry of the app in Robolectric as the launcher does and prints what it shows; not part
 * of the test run. See README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    private static <T extends Activity> T launch(Class<T> entry) {
        // Granted before building, so permission checks made during setup succeed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.FLASHLIGHT);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        T activity = Robolectric.buildActivity(entry, intent).setup().get();
        // Runs the work posted to the main looper, so the printed tree shows what launch set up.
        shadowOf(getMainLooper()).idle();
        System.out.println(entry.getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
        // android.R.id.content is the root that the activity's layout is attached to.
        print(activity.findViewById(android.R.id.content), "  ");
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            System.out.println("  started " + started);
        }
        return activity;
    }

    private static void print(View view, String indent) {
        // Ids of 0 or below, such as View.NO_ID, print nothing. Positive ids print their resource
        // entry name.
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Both INVISIBLE and GONE print as hidden.
        String shown = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + shown);
        // Recurses depth first, adding two spaces of indent per level.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    @Test
    public void startActivity() {
        StartActivity activity = launch(StartActivity.class);
        // Reading the activity's camera parameters shows which flash mode launch left set.
        System.out.println("  torch: " + activity.camera.getParameters().getFlashMode());
    }

    @Test
    public void keyLockActivity() {
        launch(KeyLockActivity.class);
    }
}
