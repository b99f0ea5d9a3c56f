/*
 * Stand-in for the Pangle/CSJ ad SDK (GroMore mediation); ad services are not rebuilt, no network.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
