/*
 * Request body that links a mobile number to an app code and a device id.
 */
package com.zaldelix.camera.model;

import com.google.gson.annotations.SerializedName;

public class BindPhone {
    @SerializedName("userMobile")
    public String userMobile;
    @SerializedName("appCode")
    public String appCode;
    @SerializedName("deviceId")
    public String deviceId;
}
