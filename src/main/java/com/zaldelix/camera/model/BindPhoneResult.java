/*
 * Response holding a single status string.
 */
package com.zaldelix.camera.model;

import com.google.gson.annotations.SerializedName;

public class BindPhoneResult {
    @SerializedName("status")
    public String status;
}
