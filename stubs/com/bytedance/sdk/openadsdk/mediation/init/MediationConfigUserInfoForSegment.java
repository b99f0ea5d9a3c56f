/*
 * Stand-in for the Pangle/CSJ ad SDK (GroMore mediation); ad services are not rebuilt, no network.
 */
package com.bytedance.sdk.openadsdk.mediation.init;

public abstract class MediationConfigUserInfoForSegment {

    public String getUserId() {
        return null;
    }
}
