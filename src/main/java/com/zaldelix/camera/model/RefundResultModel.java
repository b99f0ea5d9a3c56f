/*
 * Refund response. Gson maps the status codes "0" to "3" onto RefundApplyStatus. Each status
 * carries a Chinese label and a flag that is true for every status except F, the failed case.
 * toRefundStatus converts a status to the RefundModel form by comparing labels.
 */
package com.zaldelix.camera.model;

import com.google.gson.annotations.SerializedName;

public class RefundResultModel {
    @SerializedName("refundApplyStatus")
    public RefundApplyStatus refundApplyStatus;
    /**
     * Stays false when the key is absent, because Gson builds the object through its default
     * constructor and the initializer runs.
     */
    @SerializedName("show_ad")
    public boolean showAd=false;

    public enum RefundApplyStatus {
        @SerializedName("0")
        V("退款审核中", true),
        @SerializedName("1")
        S("退款成功", true),
        @SerializedName("2")
        F("退款失败", false),
        @SerializedName("3")
        D("退款处理中", true);

        private final String value;
        private final boolean status;

        RefundApplyStatus(String value, boolean status) {
            this.value = value;
            this.status = status;
        }

        public String getValue() {
            return value;
        }

        public boolean isStatus() {
            return status;
        }

        /**
         * Matches on the label text, not the constant. V, S and F map to W, S and F. D's label is
         * "refund in progress" and matches no branch, so it falls through to U.
         */
        public RefundModel.RefundStatus toRefundStatus() {
            if ("退款审核中".equals(this.getValue())) {
                return RefundModel.RefundStatus.W;
            } else if ("退款成功".equals(this.getValue())) {
                return RefundModel.RefundStatus.S;
            } else if ("退款失败".equals(this.getValue())) {
                return RefundModel.RefundStatus.F;
            } else {
                return RefundModel.RefundStatus.U;
            }
        }
    }
}
