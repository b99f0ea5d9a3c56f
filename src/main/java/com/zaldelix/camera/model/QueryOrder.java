/*
 * Order query keyed by app code and device id.
 */
package com.zaldelix.camera.model;

import com.google.gson.annotations.SerializedName;

public class QueryOrder {
    @SerializedName("appCode")
    public String appCode;
    @SerializedName("deviceId")
    public String deviceId;

}
