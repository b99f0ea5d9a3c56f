/*
 * Describes one purchase parsed by Gson. productSku and payChannel are enums chosen by their
 * SerializedName values, such as "weixin" for WX. copy lets a clicked view put the order id on the
 * clipboard.
 */
package com.zaldelix.camera.model;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.gson.annotations.SerializedName;

public class PurchaseRecordModel {
    @SerializedName("productName")
    public String productName;
    @SerializedName("productSku")
    public ProductSku productSku;
    @SerializedName("payedTime")
    public String payedTime;
    @SerializedName("payChannel")
    public PayChannel payChannel;
    @SerializedName("payOrderId")
    public String payOrderId;
    @SerializedName("realTotalFee")
    public float realTotalFee;

    /**
     * Uses the clicked view's context both to reach the clipboard service and to show the toast.
     */
    public void copy(View v){
        ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has a null label and holds only the order id as plain text.
        ClipData clipData = ClipData.newPlainText(null, payOrderId);
        clipboard.setPrimaryClip(clipData);
        // The short toast reads "order number copied" in Chinese, followed by the id.
        Toast.makeText(v.getContext(),"订单号已复制："+payOrderId,Toast.LENGTH_SHORT).show();
    }


    /**
     * Each channel carries a Chinese display label, returned by getValue.
     */
    public enum PayChannel {
        @SerializedName("weixin")
        WX("微信支付"),
        @SerializedName("alipay")
        ZFB("支付宝支付");

        private final String value;

        PayChannel(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
