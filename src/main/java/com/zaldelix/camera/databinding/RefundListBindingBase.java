/*
 * Abstract data-binding base for a layout that holds a CommonTitleBar and is bound to one Refund.
 * Subclasses pass the title bar up through the constructor and implement setRefund, and getRefund
 * returns mRefund as a subclass left it. The short static inflateLayout and bindView overloads
 * fill in DataBindingUtil's default component and delegate to the deprecated ones. Those call
 * inflateInternal or bind with one fixed layout id.
 */
package com.zaldelix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base for layouts bound to a Refund. Subclasses supply the views and implement setRefund.
 */
public abstract class RefundListBindingBase extends ViewDataBinding {

    @NonNull
    public final com.zaldelix.camera.widget.CommonTitleBar titleBar;

    @Bindable
    protected com.zaldelix.camera.ui.activities.Refund mRefund;

    /**
     * _localFieldCount is the number of observable slots the subclass registers, and it is passed
     * straight to ViewDataBinding.
     */
    protected RefundListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.zaldelix.camera.widget.CommonTitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Final and taken from the subclass's mapped views, so it always refers to the title bar
        // handed in.
        this.titleBar = titleBar;
    }

    public abstract void setRefund(@Nullable com.zaldelix.camera.ui.activities.Refund Refund);

    @Nullable
    public com.zaldelix.camera.ui.activities.Refund getRefund() {
        return mRefund;
    }

    /**
     * Uses the default binding component. The deprecated overloads take one explicitly.
     */
    @NonNull
    public static RefundListBindingBase inflateLayout(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RefundListBindingBase inflateLayout(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated view is not attached anywhere, and the caller adds
        // binding.getRoot() itself.
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RefundListBindingBase inflateLayout(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The same layout id appears in all four factories and must stay identical, so that
        // inflating and binding refer to one layout.
        return inflateInternal(inflater, 2131492905, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static RefundListBindingBase inflateLayout(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Behaves like the four-argument overload with root null and attachToRoot false.
        return inflateInternal(inflater, 2131492905, null, false, bindingComponent);
    }

    public static RefundListBindingBase bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefundListBindingBase bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // bind returns the binding that the layout id maps to. If view came from a different
        // layout, this cast throws ClassCastException.
        return (RefundListBindingBase)bind(bindingComponent, view, 2131492905);
    }
}
