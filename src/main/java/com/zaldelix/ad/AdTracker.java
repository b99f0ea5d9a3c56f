/*
 * Static entry point that accepts an incentive ad listener and does no work with it.
 */
package com.zaldelix.ad;

public final class AdTracker {

    public static void attachListener(IncentiveAdListener incentiveAdListener) {

    }
}
