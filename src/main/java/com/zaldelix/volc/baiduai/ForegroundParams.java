package com.zaldelix.volc.baiduai;

import java.util.HashMap;
import java.util.Map;

import json.JsonField;

/**
 * 人像提取参数
 */
public class ForegroundParams {
    @JsonField("image")
    public String image;
    @JsonField("type")
    public String type = "foreground";

    /**
     * Null fields are left out, so the form post omits them entirely.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        if (image != null) map.put("image", image);
        if (type != null) map.put("type", type);
        return map;
    }
}
