package com.zaldelix.volc.baiduai;

/**
 * Callback interface for image processing pipeline status.
 */
public interface ProcessListener {
    void onStart();
    /**
     * Success delivers a result URL string, not base64 image data.
     */
    void onSuccess(String resultUrl);
    void onError(String message);
}
