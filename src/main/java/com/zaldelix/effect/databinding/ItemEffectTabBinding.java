/*
 * Base binding type for the itemEffectTab layout. It holds the current TabAdapter.TabItem and
 * returns it from getItem, while the concrete subclass's setItem stores it and schedules the view
 * update. The static inflate and bind methods create or attach a binding for this layout with the
 * default binding component.
 */
package com.zaldelix.effect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.effect.AppResources;

/**
 * Binding for the itemEffectTab layout: a filter tab.
 */
public abstract class ItemEffectTabBinding extends ViewDataBinding {

    /**
     * Null until setItem runs, and getItem returns the last stored value.
     */
    @Bindable
    protected Adapters.TabAdapter.TabItem mItem;

    /**
     * _localFieldCount is the number of observable fields the subclass registers. The concrete
     * binding passes 0.
     */
    protected ItemEffectTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The concrete binding stores the item, sets bit 0x1 and requests a rebind. The views update
     * on the next pass.
     */
    public abstract void setItem(@Nullable Adapters.TabAdapter.TabItem item);

    @Nullable
    public Adapters.TabAdapter.TabItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemEffectTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a null root, the inflated view is not attached, whatever attachToRoot says.
        return ViewDataBinding.<ItemEffectTabBinding>inflateInternal(inflater, AppResources.LayoutIds.itemEffectTab, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemEffectTabBinding bind(@NonNull View view) {
        // The view must come from this binding's layout.
        return (ItemEffectTabBinding)bind(DataBindingUtil.getDefaultComponent(), view, AppResources.LayoutIds.itemEffectTab);
    }
}
