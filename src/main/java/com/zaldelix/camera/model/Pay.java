/*
 * Order request naming the sku, payment channel, order entrance, user, app code and device id,
 * with each JSON key matching its field name.
 */
package com.zaldelix.camera.model;

import com.google.gson.annotations.SerializedName;

public class Pay {
    @SerializedName("sku")
    public String sku;
    @SerializedName("payChannel")
    public String payChannel;
    @SerializedName("orderEntrance")
    public String orderEntrance;
    @SerializedName("userId")
    public String userId;
    @SerializedName("appCode")
    public String appCode;
    @SerializedName("deviceId")
    public String deviceId;
}
