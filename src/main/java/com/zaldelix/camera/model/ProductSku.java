package com.zaldelix.camera.model;

import com.zaldelix.camera.R;

import json.JsonKey;

/**
 * The codes do not map to buttons in order: 1000→btnVip3, 2000→btnVip1, 3000→btnVip2.
 */
public enum ProductSku {
    @JsonKey("1000")
    LEVEL1000(R.id.btnVip3),
    @JsonKey("2000")
    LEVEL2000(R.id.btnVip1),
    @JsonKey("3000")
    LEVEL3000(R.id.btnVip2);

    private final int value;

    ProductSku(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
