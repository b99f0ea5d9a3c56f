/*
 * Base binding type for the itemImageList layout. It holds the current ImageModel and returns it
 * from getItem, while the concrete subclass's setItem stores it and schedules the image load. The
 * static inflate and bind methods create or attach a binding for this layout with the default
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
 * Binding for the itemImageList layout: a sticker image.
 */
public abstract class ItemImageListBinding extends ViewDataBinding {

    /**
     * Null until setItem runs, and getItem returns the last stored value.
     */
    @Bindable
    protected DataModels.CategoryModels.ImageModel mItem;

    /**
     * _localFieldCount is the number of observable fields the subclass registers. The concrete
     * binding passes 0.
     */
    protected ItemImageListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The concrete binding stores the item, sets bit 0x1 and requests a rebind. The image loads on
     * the next pass.
     */
    public abstract void setItem(@Nullable DataModels.CategoryModels.ImageModel item);

    @Nullable
    public DataModels.CategoryModels.ImageModel getItem() {
        return mItem;
    }

    @NonNull
    public static ItemImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a null root, the inflated view is not attached, whatever attachToRoot says.
        return ViewDataBinding.<ItemImageListBinding>inflateInternal(inflater, AppResources.LayoutIds.itemImageList, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemImageListBinding bind(@NonNull View view) {
        // The view must come from this binding's layout.
        return (ItemImageListBinding)bind(DataBindingUtil.getDefaultComponent(), view, AppResources.LayoutIds.itemImageList);
    }
}
