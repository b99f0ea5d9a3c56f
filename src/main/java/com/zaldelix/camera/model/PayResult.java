/*
 * Payment outcome carrying a sign status, a state and a message.
 */
package com.zaldelix.camera.model;

import com.google.gson.annotations.SerializedName;

public class PayResult {
    @SerializedName("signStatus")
    public String signStatus;
    @SerializedName("state")
    public String state;
    @SerializedName("msg")
    public String msg;
}
