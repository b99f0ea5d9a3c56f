package com.zaldelix.volc.baiduai;

import json.JsonField;

/**
 * 人脸属性编辑请求体
 */
public class FaceEditRequest {
    /**
     * Defaults ask for an age edit of base64 input with no quality control; only image is left
     * unset.
     */
    @JsonField("image")
    public String image;  // Base64图像数据
    @JsonField("image_type")
    public String imageType = "BASE64"; // 图像类型
    @JsonField("action_type")
    public String actionType = "V2_AGE"; // 编辑类型
    @JsonField("face_location")
    public String faceLocation;  // 可选 face_location
    @JsonField("target")
    public int target = 1; // 编辑目标
    @JsonField("quality_control")
    public String qualityControl = "NONE"; // 质量控制

}
