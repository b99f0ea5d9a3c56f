package com.zaldelix.base;

import com.zaldelix.camera.R;

/**
 * Resource ids of the base module, taken from the app's R.
 */
public final class BaseResources {

    public static final class StringIds {
        /** The message asking for the camera permission. */
        public static final int cameraPermissionTip = R.string.camera_permission_hint;
        /** The toast once the camera permission can no longer be asked for. */
        public static final int permissionDeniedTip = R.string.camera_permission_tip;
    }
}
