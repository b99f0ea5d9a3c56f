package com.zaldelix.ad;

/**
 * An AdListener that also hears the reward and the skip of a reward ad.
 */
public interface IncentiveAdListener extends AdListener {

    void onIncentive();

    void onSkipped();
}
