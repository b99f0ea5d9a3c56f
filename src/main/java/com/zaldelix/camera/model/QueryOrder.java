package com.zaldelix.camera.model;

import json.JsonKey;

/**
 * Holds only the app code and the device id; there is no order id field.
 */
public class QueryOrder {
    @JsonKey("appCode")
    public String appCode;
    @JsonKey("deviceId")
    public String deviceId;

}
