package com.zaldelix.ad;

/**
 * A loaded ad: what tracking reports of it, and showing it.
 */
public interface Ad {

    String getType();

    double getEcpm();

    String getId();

    String getSource();

    void show(AdListener listener);
}
