package com.zaldelix.volc.baiduai;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

/**
 * 动漫化接口请求
 */
public class AnimeRequest {
    @SerializedName("image")
    public String image; // Base64 编码图片
    @SerializedName("url")
    public String url;   // 图片 URL
    @SerializedName("type")
    public String type = "anime"; // 处理类型
    @SerializedName("mask_id")
    public int maskId;   // 动漫风格 ID

    /**
     * Null url, image or type are left out of the form.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        if (url != null) map.put("url", url);
        if (image != null) map.put("image", image);
        if (type != null) map.put("type", type);
        // Always added, even when 0, under its mask_id JSON name.
        map.put("mask_id", maskId);
        return map;
    }
}
