package com.zaldelix.camera.model;

import json.JsonKey;

public class QueryConfig {
    @JsonKey("appCode")
    public String appCode;
    @JsonKey("profileKey")
    public String profileKey;
}
