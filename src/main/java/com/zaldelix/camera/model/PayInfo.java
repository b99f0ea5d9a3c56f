package com.zaldelix.camera.model;

import json.JsonKey;

public class PayInfo {
    @JsonKey("payStr")
    public String info;
    /**
     * payOrderId is a long here, but a String in PurchaseRecordModel, QueryRefund and UserRefund.
     */
    @JsonKey("payOrderId")
    public long payOrderId;
}
