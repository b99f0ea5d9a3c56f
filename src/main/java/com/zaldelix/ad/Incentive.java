package com.zaldelix.ad;

/**
 * Full-screen video ads (reward and interstitial). Their show listener goes through
 * ProxyIncentiveAdListener, which tracks the ad's click, show and failure.
 */
public abstract class Incentive implements Ad {

    @Override
    public String getType() {
        return "incentive";
    }

    @Override
    public String getId() {
        return AdInfoHelper.readId(this);
    }

    protected AdListener track(AdListener listener) {
        return new ProxyIncentiveAdListener(listener, this);
    }
}
