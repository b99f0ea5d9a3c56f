/*
 * Abstract base binding for a layout with a VideoWebView, bound to one Pay. The subclass supplies
 * the web view and implements setPay, and getPay returns mPay as the subclass set it.
 */
package com.zaldelix.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.base.widget.VideoWebView;
import com.zaldelix.camera.ui.activities.Pay;

/**
 * Base binding for the pay page: its web view and the Pay it shows.
 */
public abstract class WebViewBindingBase extends ViewDataBinding {
    @NonNull
    public final VideoWebView webView;

    @Bindable
    protected Pay mPay;

    protected WebViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount, VideoWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Final, so it always refers to the view handed in by the subclass.
        this.webView = webView;
    }

    public abstract void setPay(@Nullable Pay pay);

    @Nullable
    public Pay getPay() {
        return mPay;
    }
}
