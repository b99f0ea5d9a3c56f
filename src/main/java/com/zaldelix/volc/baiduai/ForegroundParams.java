/*
 * Builds the form fields for the portrait foreground segmentation call.
 */
package com.zaldelix.volc.baiduai;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

/**
 * 人像提取参数
 */
public class ForegroundParams {
    @SerializedName("image")
    public String image;
    @SerializedName("type")
    public String type = "foreground";

    /**
     * Only non-null fields become entries, so an unset image gives a map that holds just type
     * foreground.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        if (image != null) map.put("image", image);
        if (type != null) map.put("type", type);
        return map;
    }
}
