/*
 * Gson serializes this body for the face attribute edit call. Unless callers change them, it sends
 * a BASE64 image, action V2_AGE, target 1 and quality control NONE.
 */
package com.zaldelix.volc.baiduai;

import com.google.gson.annotations.SerializedName;

/**
 * 人脸属性编辑请求体
 */
public class FaceEditRequest {
    @SerializedName("image")
    public String image;  // Base64图像数据
    @SerializedName("image_type")
    public String imageType = "BASE64"; // 图像类型
    @SerializedName("action_type")
    public String actionType = "V2_AGE"; // 编辑类型
    @SerializedName("face_location")
    public String faceLocation;  // 可选 face_location
    @SerializedName("target")
    public int target = 1; // 编辑目标
    @SerializedName("quality_control")
    public String qualityControl = "NONE"; // 质量控制

}
