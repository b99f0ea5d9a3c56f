package com.zaldelix.volc.baiduai;

import json.JsonField;

/**
 * 人脸融合请求体
 */
public class FaceMergeRequest {

    @JsonField("image_template")
    public ImageInput imageTemplate;

    @JsonField("image_target")
    public ImageInput imageTarget;

    /**
     * Sent as a string, not a number.
     */
    @JsonField("merge")
    public String merge = "2.0";

    @JsonField("alpha")
    public float alpha = 1.0f; // 融合比例

    @JsonField("merge_degree")
    public String mergeDegree = "LOW";

    /**
     * Used for both template and target; each defaults to base64 input with HIGH quality control.
     */
    public static class ImageInput {

        @JsonField("image")
        public String image; // base64图像

        @JsonField("image_type")
        public String imageType = "BASE64";

        @JsonField("quality_control")
        public String qualityControl = "HIGH";

        @JsonField("face_location")
        public String faceLocation;
    }
}
