package com.zaldelix.volc.baiduai;

/**
 * Callback interface for image processing pipeline status.
 */
public interface ProcessListener {
    void onStart();
    /**
     * Success delivers the result: the base64 image (Baidu AI client) or the result file's path (filter client).
     */
    void onSuccess(String result);
    void onError(String message);
}
