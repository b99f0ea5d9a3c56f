package com.zaldelix.camera.model;

import com.zaldelix.camera.R;

import json.JsonKey;

/**
 * The codes do not map to icons in order: 1000→ic_vip3, 2000→ic_vip1, 3000→ic_vip2.
 */
public enum ProductSku {
    @JsonKey("1000")
    LEVEL1000(R.mipmap.ic_vip3),
    @JsonKey("2000")
    LEVEL2000(R.mipmap.ic_vip1),
    @JsonKey("3000")
    LEVEL3000(R.mipmap.ic_vip2);

    private final int value;

    ProductSku(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
