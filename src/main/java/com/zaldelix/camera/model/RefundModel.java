package com.zaldelix.camera.model;

import com.zaldelix.camera.R;
import com.zaldelix.camera.databinding.ItemListeners;

import com.google.gson.annotations.SerializedName;

/**
 * A paid order of this device as the refund list shows it.
 */
public class RefundModel {
    @SerializedName("payOrderId")
    public String payOrderId;
    @SerializedName("payChannel")
    public PayChannel payChannel;
    @SerializedName("refundStatus")
    public RefundStatus refundStatus;
    /**
     * In cents.
     */
    @SerializedName("realTotalFee")
    public float realTotalFee;
    @SerializedName("payedTime")
    public String payedTime;
    /**
     * Set by the adapter when the row is bound.
     */
    public transient ItemListeners.ItemClick itemClick;

    /**
     * W, S and F carry the codes of RefundResultModel.RefundApplyStatus V, S and F; U is an order
     * with no refund applied yet, the only state that may apply.
     */
    public enum RefundStatus {
        @SerializedName("0")
        W("退款审核中", false),
        @SerializedName("1")
        S("退款成功", false),
        @SerializedName("2")
        F("退款失败", false),
        @SerializedName("-1")
        U("申请退款", true);

        private final String value;
        private final boolean enable;

        RefundStatus(String value, boolean enable) {
            this.value = value;
            this.enable = enable;
        }

        public String getValue() {
            return value;
        }

        public boolean isEnable() {
            return enable;
        }
    }

    public enum PayChannel {
        @SerializedName("weixin")
        WX("微信支付", R.mipmap.ic_pay_weixin),
        @SerializedName("alipay")
        ZFB("支付宝支付", R.mipmap.ic_pay_alipay);

        private final String value;
        private final int mipmap;

        PayChannel(String value, int mipmap) {
            this.value = value;
            this.mipmap = mipmap;
        }

        public String getValue() {
            return value;
        }

        public int getMipmap() {
            return mipmap;
        }
    }
}
