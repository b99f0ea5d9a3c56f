/*
 * Abstract binding base for the SelectTemple layout. It holds only the bindable SelectTemple and
 * static helpers that inflate the layout or bind a view that already exists. The setter and all
 * view updates are left to a subclass. Overloads without a component use DataBindingUtil's default
 * component, and every helper passes the same layout id.
 */
package com.zaldelix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SelectTempleBinding extends ViewDataBinding {

    /**
     * Read by the subclass when it binds. It is changed through setSelectTemple so the subclass
     * can mark it dirty and request a rebind.
     */
    @Bindable
    protected com.zaldelix.camera.ui.activities.SelectTemple mSelectTemple;

    /**
     * No view fields are passed up. _localFieldCount is the number of observable slots the
     * subclass will register, forwarded to the base class unchanged.
     */
    protected SelectTempleBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSelectTemple(@Nullable com.zaldelix.camera.ui.activities.SelectTemple SelectTemple);

    @Nullable
    public com.zaldelix.camera.ui.activities.SelectTemple getSelectTemple() {
        return mSelectTemple;
    }

    @NonNull
    public static SelectTempleBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectTempleBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SelectTempleBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates this layout id and returns the binding created for it, cast to
        // this type.
        return inflateInternal(inflater, 2131492907, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static SelectTempleBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and does not attach, so the caller must add the returned root to
        // a view tree itself.
        return inflateInternal(inflater, 2131492907, null, false, bindingComponent);
    }

    public static SelectTempleBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SelectTempleBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that has already been inflated instead of inflating a new one, using the
        // same layout id as the inflate helpers.
        return (SelectTempleBinding)bind(bindingComponent, view, 2131492907);
    }
}
