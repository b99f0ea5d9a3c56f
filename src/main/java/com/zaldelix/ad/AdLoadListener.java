package com.zaldelix.ad;

/**
 * The outcome of one ad load: the loaded ad, or an error.
 */
public interface AdLoadListener {

    void onError();

    void onSuccess(Ad ad);
}
