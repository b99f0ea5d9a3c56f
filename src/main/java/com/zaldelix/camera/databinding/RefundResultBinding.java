/*
 * Abstract base for the refund result layout's binding. It holds the title bar, image, action and
 * message views and the bindable RefundResult, and leaves the setter to a subclass. Its static
 * methods either inflate the layout or bind a view that already exists. Overloads without a
 * component argument use DataBindingUtil's default component, and every inflate and bind call
 * passes the same layout id.
 */
package com.zaldelix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RefundResultBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView actionView;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView messageView;
    @NonNull
    public final com.zaldelix.camera.widget.CommonTitleBar titleBar;

    /**
     * Read by RefundResultItemBinding during executeBindings. It is changed through
     * setRefundResult so that the dirty bit and the rebind request go with it.
     */
    @Bindable
    protected com.zaldelix.camera.ui.activities.RefundResult mRefundResult;

    /**
     * _localFieldCount tells the base class how many observables the subclass may register.
     * RefundResultItemBinding passes 0.
     */
    protected RefundResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zaldelix.camera.widget.CommonTitleBar titleBar
        , android.widget.ImageView imageView
        , android.widget.TextView actionView
        , android.widget.TextView messageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.imageView = imageView;
        this.actionView = actionView;
        this.messageView = messageView;
    }

    public abstract void setRefundResult(@Nullable com.zaldelix.camera.ui.activities.RefundResult RefundResult);

    @Nullable
    public com.zaldelix.camera.ui.activities.RefundResult getRefundResult() {
        return mRefundResult;
    }

    @NonNull
    public static RefundResultBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RefundResultBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RefundResultBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates this layout id and returns the binding created for it, cast to
        // this type.
        return inflateInternal(inflater, 2131492906, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static RefundResultBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and does not attach, so the caller must add the returned root to
        // a view tree.
        return inflateInternal(inflater, 2131492906, null, false, bindingComponent);
    }

    public static RefundResultBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefundResultBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // Builds the binding over a view that has already been inflated, instead of inflating a
        // new one.
        return (RefundResultBinding)bind(bindingComponent, view, 2131492906);
    }
}
