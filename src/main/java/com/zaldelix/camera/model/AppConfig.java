/*
 * Holds app settings parsed by Gson. Several fields differ from their JSON keys: maxFreeNum
 * becomes maxTimes, auditStatus becomes isAudit and isMember becomes isVip, and the last two are
 * strings, not booleans.
 */
package com.zaldelix.camera.model;

import com.google.gson.annotations.SerializedName;

public class AppConfig {
    @SerializedName("show_ad")
    public boolean showAd;
    @SerializedName("show_guide")
    public boolean showGuide;
    @SerializedName("maxFreeNum")
    public int maxTimes;
    @SerializedName("config")
    public String config;
    @SerializedName("show_pay_guide")
    public boolean showPayGuide;
    @SerializedName("payUrl")
    public String payUrl;
    @SerializedName("payUrlA")
    public String payUrlA;
    @SerializedName("payUrlB")
    public String payUrlB;
    @SerializedName("auditStatus")
    public String isAudit;
    @SerializedName("groupType")
    public String groupType;
    @SerializedName("isMember")
    public String isVip;
}
