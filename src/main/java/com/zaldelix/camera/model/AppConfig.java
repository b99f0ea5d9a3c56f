package com.zaldelix.camera.model;

import json.JsonKey;

public class AppConfig {
    @JsonKey("show_ad")
    public boolean showAd;
    @JsonKey("show_guide")
    public boolean showGuide;
    /**
     * maxTimes comes from "maxFreeNum". isAudit and isVip are raw strings from "auditStatus" and
     * "isMember", not booleans.
     */
    @JsonKey("maxFreeNum")
    public int maxTimes;
    @JsonKey("config")
    public String config;
    @JsonKey("show_pay_guide")
    public boolean showPayGuide;
    @JsonKey("payUrl")
    public String payUrl;
    @JsonKey("payUrlA")
    public String payUrlA;
    @JsonKey("payUrlB")
    public String payUrlB;
    @JsonKey("auditStatus")
    public String isAudit;
    @JsonKey("groupType")
    public String groupType;
    @JsonKey("isMember")
    public String isVip;
}
