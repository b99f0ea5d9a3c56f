package com.zaldelix.camera.model;

import json.JsonKey;

public class UserRefund {
    /**
     * payOrderId is a String, as in QueryRefund, but a long in PayInfo.
     */
    @JsonKey("payOrderId")
    public String payOrderId;
    @JsonKey("refundReason")
    public String refundReason;
    @JsonKey("appCode")
    public String appCode;
    @JsonKey("deviceId")
    public String deviceId;
}
