package com.zaldelix.ad;

/**
 * What happens to an ad while it is shown.
 */
public interface AdListener {

    void onClick();

    void onClose();

    void onError();

    void onSuccess();
}
