package com.zaldelix.camera.model;

import json.JsonKey;

public class PayResult {
    /**
     * All three values stay raw strings and are not mapped to enums.
     */
    @JsonKey("signStatus")
    public String signStatus;
    @JsonKey("state")
    public String state;
    @JsonKey("msg")
    public String msg;
}
