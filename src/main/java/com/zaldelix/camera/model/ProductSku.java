package com.zaldelix.camera.model;

import com.zaldelix.camera.R;

import com.google.gson.annotations.SerializedName;

/**
 * The codes do not map to icons in order: 1000→ic_vip3, 2000→ic_vip1, 3000→ic_vip2.
 */
public enum ProductSku {
    @SerializedName("1000")
    LEVEL1000(R.mipmap.ic_vip3),
    @SerializedName("2000")
    LEVEL2000(R.mipmap.ic_vip1),
    @SerializedName("3000")
    LEVEL3000(R.mipmap.ic_vip2);

    private final int value;

    ProductSku(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
