/*
 * Refund request for one order id with a reason, app code and device id, each sent under a JSON
 * key equal to its field name.
 */
package com.zaldelix.camera.model;

import com.google.gson.annotations.SerializedName;

public class UserRefund {
    @SerializedName("payOrderId")
    public String payOrderId;
    @SerializedName("refundReason")
    public String refundReason;
    @SerializedName("appCode")
    public String appCode;
    @SerializedName("deviceId")
    public String deviceId;
}
