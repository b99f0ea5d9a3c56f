/*
 * Stand-in for the Pangle/CSJ ad SDK (GroMore mediation); ad services are not rebuilt, no network.
 */
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
}
