package com.zaldelix.camera.model;

import json.JsonKey;

public class Pay {
    @JsonKey("sku")
    public String sku;
    @JsonKey("payChannel")
    public String payChannel;
    @JsonKey("orderEntrance")
    public String orderEntrance;
    @JsonKey("userId")
    public String userId;
    @JsonKey("appCode")
    public String appCode;
    @JsonKey("deviceId")
    public String deviceId;
}
