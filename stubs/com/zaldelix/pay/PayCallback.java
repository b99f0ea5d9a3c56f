/*
 * Stand-in for the billing SDK's answer callback (billing services are not rebuilt).
 */
package com.zaldelix.pay;

public interface PayCallback {
    void onFailure(String message);

    void onSuccess(String message);

    void onPending(String message);
}
