package com.zaldelix.base.utils;

/**
 * The flags the backend's AppConfig sets at app init, kept for this run. Until then pay stays on,
 * so its check is in force.
 */
public class AppState {
    /** The member type; any other type is not VIP. */
    public static final int VIP_TYPE = 3;
    private static final int DEFAULT_VIP_TYPE = 0;

    private static boolean adEnabled;
    private static boolean payEnabled = true;
    private static boolean rechargeEnabled;
    private static boolean vipRefreshPending;
    private static int vipType = DEFAULT_VIP_TYPE;

    /** Applies the flags of the app config. */
    public static void apply(boolean ad, boolean pay, boolean recharge) {
        adEnabled = ad;
        payEnabled = pay;
        rechargeEnabled = recharge;
    }

    public static boolean isVip() {
        return vipType == VIP_TYPE;
    }

    public static boolean isAdEnabled() {
        return adEnabled;
    }

    public static boolean isPayEnabled() {
        return payEnabled;
    }

    public static boolean isRechargeEnabled() {
        return rechargeEnabled;
    }

    public static void setVipRefreshPending(boolean pending) {
        vipRefreshPending = pending;
    }

    public static void setVipType(int type) {
        vipType = type;
    }

    public static int getDefaultVipType() {
        return DEFAULT_VIP_TYPE;
    }
}
