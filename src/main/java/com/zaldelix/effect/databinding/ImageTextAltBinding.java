/*
 * Gives typed access to the imageTextAlt layout's gradient layout and image view and to one
 * ImageTextItem variable. Every static bind and inflate overload ends in ViewDataBinding's bind or
 * inflateInternal with AppResources.LayoutIds.imageTextAlt. The object returned is a subclass that
 * implements setItem.
 */
package com.zaldelix.effect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.effect.AppResources;
import com.zaldelix.effect.widget.gradientRadius.GradientRadiusLinearLayout;

public abstract class ImageTextAltBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setItem and read back through getItem; it is null until an item is
     * set.
     */
    @Bindable
    protected DataModels.ItemModels.ImageTextItem item;

    @NonNull
    public final GradientRadiusLinearLayout gradientLayout;
    @NonNull
    public final ImageView image;

    /**
     * The subclass finds both views in the inflated tree and passes them in here, so they are
     * fixed for the binding's life.
     */
    protected ImageTextAltBinding(Object _bindingComponent, View _root, int _localFieldCount,GradientRadiusLinearLayout gradientLayout, ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gradientLayout = gradientLayout;
        this.image = image;
    }

    public static ImageTextAltBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageTextAltBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ImageTextAltBinding)bind(bindingComponent, view, AppResources.LayoutIds.imageTextAlt);
    }

    @NonNull
    public static ImageTextAltBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageTextAltBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
       // Same as the four-argument form with the default component; with attachToRoot false, root
       // only supplies layout parameters.
       return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageTextAltBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ImageTextAltBinding)inflateInternal(inflater, AppResources.LayoutIds.imageTextAlt, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ImageTextAltBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attaching: the caller has to add the returned root view to a container
        // itself.
        return (ImageTextAltBinding)inflateInternal(inflater, AppResources.LayoutIds.imageTextAlt, null, false, bindingComponent);
    }

    @Nullable
    public DataModels.ItemModels.ImageTextItem getItem() {
        return item;
    }

    public abstract void setItem(@Nullable DataModels.ItemModels.ImageTextItem item);
}
