/* Part of the stand-in for the SelsaTec ad SDK (not rebuilt): copies urls (files, or addresses on this
 * machine) into the app's cache. */
package com.landavo.common;

import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class SdkCache {
    private static final SdkCache INSTANCE = new SdkCache();

    public interface CacheCallback {
        void onFailure(int callTableId);

        void onSuccess(int callTableId, String body);
    }

    public static SdkCache cache() {
        return INSTANCE;
    }

    /** The local copy of the url: a file uri when asFile is true, else the file's path. */
    public String makeUri(String url, boolean asFile) {
        File file = new File(SdkEnv.activity.getCacheDir(), Integer.toHexString(url.hashCode()));
        return asFile ? Uri.fromFile(file).toString() : file.getPath();
    }

    /** Copies the url into the cache, then reports the copy's uri, or the failure. */
    public void fetch(int id, String url, CacheCallback callback) {
        try (InputStream in = new URL(url).openStream();
             OutputStream out = new FileOutputStream(makeUri(url, false))) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            callback.onFailure(id);
            return;
        }
        callback.onSuccess(id, makeUri(url, true));
    }
}
