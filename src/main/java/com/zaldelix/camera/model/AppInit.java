/*
 * Carries app, device and channel identifiers as a Gson payload; every field is a string and every
 * JSON key is written exactly as its field name.
 */
package com.zaldelix.camera.model;

import com.google.gson.annotations.SerializedName;

public class AppInit {
    /**
     * The keys creativeid, accountid, groupid and planid stay all lowercase on the wire, unlike
     * the camelCase keys further down.
     */
    @SerializedName("creativeid")
    public String creativeid;
    @SerializedName("accountid")
    public String accountid;
    @SerializedName("groupid")
    public String groupid;
    @SerializedName("planid")
    public String planid;
    @SerializedName("appCode")
    public String appCode;
    @SerializedName("appVersions")
    public String appVersions;
    @SerializedName("systemVersions")
    public String systemVersions;
    @SerializedName("deviceBrand")
    public String deviceBrand;
    @SerializedName("userType")
    public String userType;
    @SerializedName("deviceId")
    public String deviceId;
    @SerializedName("channelName")
    public String channelName;
    @SerializedName("subchannel")
    public String subchannel;
    @SerializedName("oaid")
    public String oaid;
    @SerializedName("groupType")
    public String groupType;
    @SerializedName("androidId")
    public String androidId;
    @SerializedName("imei")
    public String imei;
}
