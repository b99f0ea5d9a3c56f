/*
 * Stand-in for the billing SDK (billing services are not rebuilt): no payment client is opened and
 * every payment answers unpaid (onFailure). Only a test's own call to answerNext sets another
 * answer, for the next payment alone.
 */
package com.zaldelix.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class PayService {
    public enum Answer { UNPAID, PAID, PENDING }

    private static Answer next = Answer.UNPAID;

    /** Test hook: the next payment answers so; later ones answer unpaid again. */
    public static synchronized void answerNext(Answer answer) {
        next = answer;
    }

    private static synchronized Answer take() {
        Answer answer = next;
        next = Answer.UNPAID;
        return answer;
    }

    public static class Builder {
        public PayService build() {
            return new PayService();
        }
    }

    /** Answers later on the main thread, like the SDK; an empty order string always fails. */
    public void pay(Activity activity, String orderInfo, PayCallback callback) {
        Answer answer = TextUtils.isEmpty(orderInfo) ? Answer.UNPAID : take();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (answer == Answer.PAID) {
                callback.onSuccess(orderInfo);
            } else if (answer == Answer.PENDING) {
                callback.onPending(orderInfo);
            } else {
                callback.onFailure("unpaid");
            }
        });
    }
}
