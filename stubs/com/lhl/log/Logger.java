// Replacement of the com.lhl framework (not served by any registry): logging with MessageFormat patterns.
package com.lhl.log;

import android.util.Log;

import java.text.MessageFormat;

public class Logger {

    /**
     * Logs at error level. With arguments the message is a MessageFormat pattern ("{0}:{1}");
     * without, it is logged as it is (it may hold braces, e.g. JSON).
     */
    public static void e(String tag, String pattern, Object... args) {
        String message = args == null || args.length == 0 ? pattern : MessageFormat.format(pattern, args);
        Log.e(tag, String.valueOf(message));
    }
}
