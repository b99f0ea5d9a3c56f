package com.zaldelix.camera.model;

import json.JsonKey;

/**
 * Every field is a String, including the version numbers and the device identifiers. Each JSON key
 * equals its field name.
 */
public class AppInit {
    @JsonKey("creativeid")
    public String creativeid;
    @JsonKey("accountid")
    public String accountid;
    @JsonKey("groupid")
    public String groupid;
    @JsonKey("planid")
    public String planid;
    @JsonKey("appCode")
    public String appCode;
    @JsonKey("appVersions")
    public String appVersions;
    @JsonKey("systemVersions")
    public String systemVersions;
    @JsonKey("deviceBrand")
    public String deviceBrand;
    @JsonKey("userType")
    public String userType;
    @JsonKey("deviceId")
    public String deviceId;
    @JsonKey("channelName")
    public String channelName;
    @JsonKey("subchannel")
    public String subchannel;
    @JsonKey("oaid")
    public String oaid;
    @JsonKey("groupType")
    public String groupType;
    @JsonKey("androidId")
    public String androidId;
    @JsonKey("imei")
    public String imei;
}
