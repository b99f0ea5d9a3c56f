/*
 * Gson serializes this body for the face merge call, nesting one ImageInput for the template image
 * and one for the target image.
 */
package com.zaldelix.volc.baiduai;

import com.google.gson.annotations.SerializedName;

/**
 * 人脸融合请求体
 */
public class FaceMergeRequest {

    @SerializedName("image_template")
    public ImageInput imageTemplate;

    @SerializedName("image_target")
    public ImageInput imageTarget;

    @SerializedName("merge")
    public String merge = "2.0";

    @SerializedName("alpha")
    public float alpha = 1.0f; // 融合比例

    @SerializedName("merge_degree")
    public String mergeDegree = "LOW";

    /**
     * Describes one face image. By default it sends base64 data with HIGH quality control, and
     * faceLocation stays null unless it is set.
     */
    public static class ImageInput {

        @SerializedName("image")
        public String image; // base64图像

        @SerializedName("image_type")
        public String imageType = "BASE64";

        @SerializedName("quality_control")
        public String qualityControl = "HIGH";

        @SerializedName("face_location")
        public String faceLocation;
    }
}
