package com.zaldelix.camera.model;

import json.JsonKey;

public class CustomerModel {

    @JsonKey("profileValue")
    public String profileValue;

    /**
     * A non-static inner class, so creating an instance needs an enclosing CustomerModel.
     */
    public class ProfileValueBean {

        @JsonKey("code")
        public String code;
        @JsonKey("telephone")
        public String telephone;
    }
}
