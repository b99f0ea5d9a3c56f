/*
 * Refund status query for one order id, plus app code and device id.
 */
package com.zaldelix.camera.model;

import com.google.gson.annotations.SerializedName;

public class QueryRefund {
    @SerializedName("payOrderId")
    public String payOrderId;
    @SerializedName("appCode")
    public String appCode;
    @SerializedName("deviceId")
    public String deviceId;
}
