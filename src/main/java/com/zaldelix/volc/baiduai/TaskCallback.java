/*
 * Reports a task's outcome: success without data, or an error message.
 */
package com.zaldelix.volc.baiduai;

/**
 * 任务回调接口
 */
public interface TaskCallback {
    void onSuccess();

    void onError(String error);
}
