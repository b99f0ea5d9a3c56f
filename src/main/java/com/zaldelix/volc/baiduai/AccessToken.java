/*
 * Gson maps the token endpoint's JSON reply onto these public fields by their snake_case names.
 * Every field, expires_in included, is kept as a String, and any field missing from the reply
 * stays null.
 */
package com.zaldelix.volc.baiduai;

import com.google.gson.annotations.SerializedName;

/**
 * 百度AI授权令牌信息结构
 * 用于解析来自百度AI的授权令牌响应数据。
 */
public class AccessToken {

    /**
     * 接入令牌
     */
    @SerializedName("access_token")
    public String accessToken;

    /**
     * 刷新令牌，用于在原始访问令牌过期后重新获取访问令牌。
     */
    @SerializedName("refresh_token")
    public String refreshToken;

    /**
     * 过期时间（秒），表示访问令牌的有效期。
     */
    @SerializedName("expires_in")
    public String expiresIn;

    /**
     * session key，用于维持用户会话。
     */
    @SerializedName("session_key")
    public String sessionKey;

    /**
     * 权限范围，表示该授权令牌所拥有的访问权限。
     */
    @SerializedName("scope")
    public String scope;

    /**
     * 错误描述，如果有错误发生，此字段包含详细信息。
     */
    @SerializedName("error_description")
    public String errorDescription;

    /**
     * The output is labelled "Token" rather than with the class name. errorDescription is printed
     * first, so a failed fetch shows its reason at the start.
     */
    @Override
    public String toString() {
        return "Token{" +
                "errorDescription='" + errorDescription + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", expiresIn='" + expiresIn + '\'' +
                ", sessionKey='" + sessionKey + '\'' +
                ", scope='" + scope + '\'' +
                '}';
    }
}
