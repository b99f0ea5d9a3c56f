/*
 * Base binding type for the itemEffectGrid layout. It keeps the current EffectItem for getItem,
 * while the concrete subclass's setItem stores it and schedules the view update. The static
 * inflate and bind methods create or attach a binding for that layout with the default binding
 * component.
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
 * Binding for the itemEffectGrid layout: a filter.
 */
public abstract class ItemEffectGridBinding extends ViewDataBinding {

    /**
     * Null until setItem runs, and getItem returns the last stored value.
     */
    @Bindable
    protected DataModels.EffectModels.EffectItem mItem;

    /**
     * _localFieldCount is the count of observable fields the subclass registers. The concrete
     * binding passes 0.
     */
    protected ItemEffectGridBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The concrete binding stores the item, marks bit 0x1 and requests a rebind. The views update
     * on the next pass.
     */
    public abstract void setItem(@Nullable DataModels.EffectModels.EffectItem item);

    @Nullable
    public DataModels.EffectModels.EffectItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemEffectGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a null root, the inflated view is not attached, whatever attachToRoot says.
        return ViewDataBinding.<ItemEffectGridBinding>inflateInternal(inflater, AppResources.LayoutIds.itemEffectGrid, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemEffectGridBinding bind(@NonNull View view) {
        // The view must come from this binding's layout.
        return (ItemEffectGridBinding)bind(DataBindingUtil.getDefaultComponent(), view, AppResources.LayoutIds.itemEffectGrid);
    }
}
