/*
 * Offers one static process entry point that takes a ProcessListener.
 */
package com.zaldelix.volc.baiduai;

public final class ImageProcessor {
    public static void process(ProcessListener listener) {}
}
