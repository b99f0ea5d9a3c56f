/*
 * Lets one ClickHandler serve many views: each callback keeps a fixed id and passes it to the
 * handler with the clicked view on every click.
 */
package com.zaldelix.camera.generated.callback;

import android.view.View;

public final class ClickCallback implements View.OnClickListener {
    final ClickHandler handler;
    final int callbackId;

    public ClickCallback(ClickHandler handler, int callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    @Override
    public void onClick(View v) {
        handler.handleClick(callbackId, v);

    }

    public interface ClickHandler {
        void handleClick(int sourceId, View view);
    }
}
