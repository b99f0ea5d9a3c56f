/*
 * Decodes base64 through android.util.Base64, using the flags the caller gives.
 */
package com.zaldelix.volc;

import android.util.Base64;

public final class Base64Utils {
    private Base64Utils() {
    }

    public static byte[] decode(String str, int flags) {
        return Base64.decode(str, flags);
    }
}
