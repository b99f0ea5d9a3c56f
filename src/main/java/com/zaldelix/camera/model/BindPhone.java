package com.zaldelix.camera.model;

import json.JsonKey;

/**
 * Each JSON key equals its field name, and all three values are strings.
 */
public class BindPhone {
    @JsonKey("userMobile")
    public String userMobile;
    @JsonKey("appCode")
    public String appCode;
    @JsonKey("deviceId")
    public String deviceId;
}
