package com.zaldelix.imagedeal;

import com.zaldelix.volc.baiduai.ImageProcessor;

public class ImageDealUtils {
    /**
     * The "processing started" hook, the one the Baidu callbacks call (ImageProcessor.process).
     */
    public static void start(ImageDealCallback callback) {
        ImageProcessor.process(callback);
    }
}
