package com.zaldelix.imagedeal;

public class CallbackTracker {
    /**
     * The "processing started" hook under another name: ImageDealUtils.start.
     */
    public static void onStart(ImageDealCallback callback) {
        ImageDealUtils.start(callback);
    }
}
