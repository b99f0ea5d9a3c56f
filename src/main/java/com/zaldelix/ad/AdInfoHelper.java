/*
 * Returns fixed defaults for ecpm and id, whatever ad is passed in.
 */
package com.zaldelix.ad;

/**
 * ecpm和id的默认值
 */
public final class AdInfoHelper {

    public static double readEcpm(Ad ad) {
        return 0;
    }

    public static String readId(Ad ad) {
        return "";
    }
}
