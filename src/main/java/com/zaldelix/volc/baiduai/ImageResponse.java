/*
 * Gson fills this one shape from the replies of several image endpoints. Each endpoint fills only
 * the fields it returns, so callers check errorCode first and then read image, foreground or
 * result.
 */
package com.zaldelix.volc.baiduai;

import com.google.gson.annotations.SerializedName;

/**
 * 百度AI接口响应数据结构（适用于多个图像接口）
 */
public class ImageResponse {
    @SerializedName("image")
    public String image; // base64
    @SerializedName("foreground")
    public String foreground; // base64
    @SerializedName("result")
    public ImageResult result;

    // 以下为附加信息字段
    @SerializedName("log_id")
    public long logId;
    @SerializedName("timestamp")
    public long timestamp;
    @SerializedName("cached")
    public int cached;

    /**
     * Stays 0 when the reply has no error_code, because Gson leaves absent fields at their
     * initialized value.
     */
    @SerializedName("error_code")
    public int errorCode = 0; // 0 表示无错误
    @SerializedName("error_msg")
    public String errorMsg;

    public static class ImageResult {
        @SerializedName("merge_image")
        public String mergeImage; // base64 图像结果
        @SerializedName("image")
        public String image; // base64 图像结果

        /**
         * Prints only mergeImage and leaves out the image field.
         */
        @Override
        public String toString() {
            return "Result{" +
                    "mergeImage='" + mergeImage + '\'' +
                    '}';
        }
    }

    /**
     * Prints status, metadata and result but leaves out the top-level image and foreground
     * strings.
     */
    @Override
    public String toString() {
        return "DealImageRes{" +
                "errorCode=" + errorCode +
                ", errorMsg='" + errorMsg + '\'' +
                ", logId=" + logId +
                ", timestamp=" + timestamp +
                ", cached=" + cached +
                ", result=" + result +
                '}';
    }
}
