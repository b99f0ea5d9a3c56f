package com.zaldelix.base.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.UUID;

/**
 * What the app keeps across starts (consent, device id, push, signed, phone binding, the pending
 * pay-guide jump) and the pay pages of the app config. Pay pages open in the Pay activity as
 * activity://&lt;package&gt;/pay?url=&lt;page&gt;.
 */
public class AppHelper {
    private static final AppHelper INSTANCE = new AppHelper();
    private Context context;
    private SharedPreferences prefs;
    private String payPage, rechargePage, orderPage;
    private boolean preloaded;

    public static AppHelper getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        INSTANCE.context = context.getApplicationContext();
        INSTANCE.prefs = context.getSharedPreferences("app_helper", Context.MODE_PRIVATE);
    }

    /** The pages of the app config: pay, recharge and order. */
    public void setPayPages(String pay, String recharge, String order) {
        payPage = pay;
        rechargePage = recharge;
        orderPage = order;
    }

    public boolean isAgreementAccepted() {
        return prefs.getBoolean("agreed", false);
    }

    public void onAgreementAccepted() {
        prefs.edit().putBoolean("agreed", true).commit();
    }

    /** Generated on first use and kept. */
    public synchronized String getDeviceId() {
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }

    public boolean isPushEnabled() {
        return prefs.getBoolean("push", true);
    }

    public void togglePush() {
        prefs.edit().putBoolean("push", !isPushEnabled()).apply();
    }

    public void setSigned(boolean signed) {
        prefs.edit().putBoolean("signed", signed).apply();
    }

    /** A signed (paid) recharge. */
    public boolean hasRecharged() {
        return prefs.getBoolean("signed", false);
    }

    /** Until a bind is answered, a member is asked for the phone. */
    public boolean needBindPhone() {
        return prefs.getBoolean("bind_required", AppState.isVip());
    }

    public void setBindRequired(boolean required) {
        prefs.edit().putBoolean("bind_required", required).apply();
    }

    /** Set when the app config asks for the pay guide. */
    public void setPendingJump(boolean pending) {
        prefs.edit().putBoolean("pending_jump", pending).apply();
    }

    public boolean hasPendingJump() {
        return prefs.getBoolean("pending_jump", false);
    }

    public void clearPendingJump() {
        setPendingJump(false);
    }

    /** The pay guide's page; taken (true) clears the pending jump. */
    public Intent getJumpIntent(boolean taken) {
        if (taken) {
            clearPendingJump();
        }
        return new Intent(Intent.ACTION_VIEW, Uri.parse(getPayUrl()));
    }

    public String getPayUrl() {
        return payUri(payPage);
    }

    public String getRechargeUrl() {
        return payUri(rechargePage);
    }

    public String getOrderUrl() {
        return payUri(orderPage);
    }

    private String payUri(String page) {
        return "activity://" + context.getPackageName() + "/pay?url=" + Uri.encode(page == null ? "" : page);
    }

    /** The pay page is fetched once ahead of the reward claim that opens it. */
    public boolean shouldPreload() {
        return !preloaded && !TextUtils.isEmpty(payPage);
    }

    /** Best effort: a page that can't be had is left to the pay screen. */
    public void preload() {
        try (InputStream in = new URL(payPage).openStream()) {
            while (in.read(new byte[8192]) >= 0) ;
            preloaded = true;
        } catch (IOException e) {
            Log.w("AppHelper", "preload " + payPage, e);
        }
    }

    public void showVipWelcome() {
        Toast.makeText(context, "欢迎回来，尊贵的会员", Toast.LENGTH_SHORT).show();
    }
}
