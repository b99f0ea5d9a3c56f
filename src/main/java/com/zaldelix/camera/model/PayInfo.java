/*
 * Payment response; the JSON key payStr maps to the field info.
 */
package com.zaldelix.camera.model;

import com.google.gson.annotations.SerializedName;

public class PayInfo {
    @SerializedName("payStr")
    public String info;
    @SerializedName("payOrderId")
    public long payOrderId;
}
