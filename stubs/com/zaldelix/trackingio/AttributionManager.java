/*
 * Stand-in for the install-attribution service (not rebuilt): answers the attribution type from
 * the system property "attribution.type" (the setting), "organic" when it is not set.
 */
package com.zaldelix.trackingio;

public class AttributionManager {
    private static final AttributionManager INSTANCE = new AttributionManager();

    public static AttributionManager getInstance() {
        return INSTANCE;
    }

    public String getAttributionType() {
        return System.getProperty("attribution.type", "organic");
    }
}
