// Replacement of the com.lhl framework (not served by any registry): screen metrics.
package com.lhl.screen;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen metrics from the system display, so they work without a Context (e.g. in static
 * initialisers).
 */
public class ScreenManager {

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int dip2px(int dip) {
        return (int) (dip * metrics().density + 0.5f);
    }

    public static int getWindowWidth() {
        return metrics().widthPixels;
    }

    public static int getWindowHeight() {
        return metrics().heightPixels;
    }
}
