package com.zaldelix.camera.model;

import json.JsonKey;

public class QueryRefund {
    /**
     * payOrderId is a String, as in PurchaseRecordModel, but a long in PayInfo.
     */
    @JsonKey("payOrderId")
    public String payOrderId;
    @JsonKey("appCode")
    public String appCode;
    @JsonKey("deviceId")
    public String deviceId;
}
