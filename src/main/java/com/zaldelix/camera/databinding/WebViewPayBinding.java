/*
 * Feeds a Pay object into the single VideoWebView held by the base class. It sets the web client,
 * the JS listener taken from one observable field, and a URL from another observable field that is
 * loaded through the WebView helper. Four dirty bits mark the inputs: 0x1 for a url change, 0x2
 * for a jsListener change, 0x4 for a replaced Pay and 0x8 for a full invalidate. setPay and the
 * two observers OR these bits in under the lock and request a rebind. executeBindings drains the
 * bits, re-registers each observable only when its own bit, 0x4 or 0x8 is set, and applies the
 * client, the listener and the URL in that order.
 */
package com.zaldelix.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldelix.camera.BR;

public class WebViewPayBinding extends WebViewBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public WebViewPayBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one view is mapped: the web view at index 0, which the base class stores as
        // webView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private WebViewPayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are used: 0 for pay.url and 1 for pay.jsListener.
        super(bindingComponent, root, 2
        , (com.zaldelix.base.widget.VideoWebView) bindings[0]
        );
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes all three masks (0xd, 0xe and 0xc), so the first pass sets the
                // client, the listener and the URL.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setPay((com.zaldelix.camera.ui.activities.Pay) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPay(@Nullable com.zaldelix.camera.ui.activities.Pay Pay) {
        // 0x4 also passes every mask, so a new Pay re-registers both observables and reapplies all
        // three web view settings.
        this.mPay = Pay;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids must match the updateRegistration calls in executeBindings, with 0 for url and
        // 1 for jsListener; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangePayUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePayJsListener((androidx.databinding.ObservableField<com.lhl.databinding.widget.WebView.JsListener>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePayUrl(androidx.databinding.ObservableField<java.lang.String> PayUrl, int fieldId) {
        // Example: a url change sets 0x1; 0x1 & 0xd is not 0, while 0x1 & 0xe and 0x1 & 0xc are 0,
        // so only the URL is reloaded.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePayJsListener(androidx.databinding.ObservableField<com.lhl.databinding.widget.WebView.JsListener> PayJsListener, int fieldId) {
        // A jsListener change sets 0x2, which passes only the 0xe mask, so the listener is
        // replaced without reloading the page or changing the client.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a change during the view updates
        // sets new bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldelix.camera.ui.activities.Pay pay = mPay;
        java.lang.String payUrlGet = null;
        android.webkit.WebViewClient payWebClient = null;
        androidx.databinding.ObservableField<java.lang.String> payUrl = null;
        com.lhl.databinding.widget.WebView.JsListener payJsListenerGet = null;
        androidx.databinding.ObservableField<com.lhl.databinding.widget.WebView.JsListener> payJsListener = null;


        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    // With a null Pay, payUrl stays null, the registration clears slot 0, and
                    // loadUrl receives a null URL.
                    if (pay != null) {
                        // read pay.url
                        payUrl = pay.url;
                    }
                    updateRegistration(0, payUrl);


                if (payUrl != null) {
                    // read pay.url.get()
                    payUrlGet = payUrl.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (pay != null) {
                        // read pay.jsListener
                        payJsListener = pay.jsListener;
                    }
                    updateRegistration(1, payJsListener);


                if (payJsListener != null) {
                    // read pay.jsListener.get()
                    payJsListenerGet = payJsListener.get();
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {

                    // webClient is a plain field, so a new client on the same Pay is applied only
                    // after setPay or invalidateAll.
                    if (pay != null) {
                        // read pay.webClient
                        payWebClient = pay.webClient;
                    }
            }
        }
        // The client is set before the listener and the URL load, so the load below runs with this
        // pass's client already in place.
        if ((dirtyFlags & 0xcL) != 0) {

            this.webView.setWebViewClient(payWebClient);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.webView.setJsListener(payJsListenerGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.lhl.databinding.widget.WebView.loadUrl(this.webView, payUrlGet);
        }
    }
}
