// Replacement of the com.lhl framework (not served by any registry): permissions and activity results with callbacks.
package com.lhl.result;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lhl.result.activity.ResultCallback;

/**
 * Runtime permissions and activity results answered through callbacks instead of the host's
 * onRequestPermissionsResult / onActivityResult.
 */
public interface Result {

    /**
     * Receives the permissions still denied after a request (empty when all are granted).
     */
    interface PermissionCallback {
        void onResult(String[] denied);
    }

    /**
     * Returns those of the permissions not granted yet.
     */
    String[] check(String... permissions);

    /**
     * Asks for the permissions not granted yet; the callback gets those still denied. When all are
     * granted already, it is called at once with an empty array.
     */
    void requestPermissions(int requestCode, PermissionCallback callback, String... permissions);

    void startActivityForResult(int requestCode, Intent intent, ResultCallback callback);

    /**
     * Lets the user pick an image from the photo album; the callback gets the picked image's uri
     * as data (only when one was picked).
     */
    void photo2PhotoAlbum(ResultCallback callback);

    class Build {
        private final Activity activity;
        private final Fragment fragment;

        public Build(Activity activity) {
            this.activity = activity;
            this.fragment = null;
        }

        public Build(Fragment fragment) {
            this.activity = null;
            this.fragment = fragment;
        }

        public Result build() {
            return fragment != null ? new ResultImpl(fragment) : new ResultImpl(activity);
        }
    }
}
