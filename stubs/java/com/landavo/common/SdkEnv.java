/* Part of the stand-in for the SelsaTec ad SDK (not rebuilt): the current activity, which SelsaTec's
 * lifecycle calls set, and the view, app and store helpers. */
package com.landavo.common;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

public class SdkEnv {
    public static Activity activity;

    /** Takes the view out of its parent. */
    public static void remove(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static boolean hasApp(String appId) {
        try {
            activity.getPackageManager().getPackageInfo(appId, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens the app's store page; from names the caller. */
    public static void openPlayStore(String appId, String from) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + appId + "&referrer=utm_source%3D" + from)));
    }

    public static void launchApp(String appId) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(appId);
        if (intent != null) {
            activity.startActivity(intent);
        }
    }
}
