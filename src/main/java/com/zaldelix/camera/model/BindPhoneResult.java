package com.zaldelix.camera.model;

import json.JsonKey;

public class BindPhoneResult {
    /**
     * Kept as the raw string from the "status" key. It is not mapped to an enum.
     */
    @JsonKey("status")
    public String status;
}
