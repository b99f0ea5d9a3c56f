/*
 * Query naming an app code and the profile key to fetch.
 */
package com.zaldelix.camera.model;

import com.google.gson.annotations.SerializedName;

public class QueryConfig {
    @SerializedName("appCode")
    public String appCode;
    @SerializedName("profileKey")
    public String profileKey;
}
