/*
 * Wraps a profile string. The non-static ProfileValueBean holds a code and a telephone, and each
 * instance needs an enclosing CustomerModel.
 */
package com.zaldelix.camera.model;

import com.google.gson.annotations.SerializedName;

public class CustomerModel {

    @SerializedName("profileValue")
    public String profileValue;

    public class ProfileValueBean {

        @SerializedName("code")
        public String code;
        @SerializedName("telephone")
        public String telephone;
    }
}
