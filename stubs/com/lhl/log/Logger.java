/*
 * Replacement of the com.lhl framework's logger (served nowhere): MessageFormat patterns logged
 * through android.util.Log.
 */
package com.lhl.log;

import android.util.Log;

import java.text.MessageFormat;

public class Logger {

    public static void e(String tag, String pattern, Object... args) {
        Log.e(tag, MessageFormat.format(pattern, args));
    }
}
