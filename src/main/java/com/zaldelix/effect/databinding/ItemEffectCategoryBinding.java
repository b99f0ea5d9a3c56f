/*
 * Base binding type for the itemEffectCategory layout. It holds the current CategoryModel and
 * returns it from getItem, while the concrete subclass's setItem stores it and updates the views.
 * The static inflate and bind methods build or attach a binding for that layout with the default
 * binding component.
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
 * Binding for the itemEffectCategory layout: a sticker category.
 */
public abstract class ItemEffectCategoryBinding extends ViewDataBinding {

    /**
     * Stays null until setItem runs, and getItem returns whatever was last stored.
     */
    @Bindable
    protected DataModels.CategoryModels.CategoryModel mItem;

    /**
     * _localFieldCount is the number of observable fields the subclass registers. The concrete
     * binding passes 0.
     */
    protected ItemEffectCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * In the concrete binding, this stores the item, marks it dirty and requests a rebind. The
     * views change on the next binding pass, not during this call.
     */
    public abstract void setItem(@Nullable DataModels.CategoryModels.CategoryModel item);

    @Nullable
    public DataModels.CategoryModels.CategoryModel getItem() {
        return mItem;
    }

    @NonNull
    public static ItemEffectCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot works as in LayoutInflater. With a null root, the view is not attached.
        return ViewDataBinding.<ItemEffectCategoryBinding>inflateInternal(inflater, AppResources.LayoutIds.itemEffectCategory, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemEffectCategoryBinding bind(@NonNull View view) {
        // The view must come from this binding's layout.
        return (ItemEffectCategoryBinding)bind(DataBindingUtil.getDefaultComponent(), view, AppResources.LayoutIds.itemEffectCategory);
    }
}
