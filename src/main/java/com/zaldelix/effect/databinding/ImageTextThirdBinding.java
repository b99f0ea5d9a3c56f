/*
 * Binding type for the imageTextThird layout that gives callers the gradient layout, the image
 * view and an ImageTextItem slot. The static overloads only fill in defaults for component, parent
 * and attachment. They then inflate or bind through ViewDataBinding with
 * AppResources.LayoutIds.imageTextThird, and the concrete subclass ImageTextThirdBindingImpl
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

public abstract class ImageTextThirdBinding extends ViewDataBinding {

    @Bindable
    protected DataModels.ItemModels.ImageTextItem item;

    @NonNull
    public final GradientRadiusLinearLayout gradientLayout;
    @NonNull
    public final ImageView image;

    /**
     * The subclass supplies both views after finding them with mapBindings; because the fields are
     * final, the references cannot change.
     */
    protected ImageTextThirdBinding(Object _bindingComponent, View _root, int _localFieldCount,GradientRadiusLinearLayout gradientLayout, ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gradientLayout = gradientLayout;
        this.image = image;
    }

    public static ImageTextThirdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageTextThirdBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ImageTextThirdBinding)bind(bindingComponent, view, AppResources.LayoutIds.imageTextThird);
    }

    @NonNull
    public static ImageTextThirdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageTextThirdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
       // Leaves parent and attachment to the caller and adds only the default component.
       return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageTextThirdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ImageTextThirdBinding)inflateInternal(inflater, AppResources.LayoutIds.imageTextThird, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ImageTextThirdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the caller attaches the returned root view
        // itself.
        return (ImageTextThirdBinding)inflateInternal(inflater, AppResources.LayoutIds.imageTextThird, null, false, bindingComponent);
    }

    @Nullable
    public DataModels.ItemModels.ImageTextItem getItem() {
        // Returns the item last passed to setItem, or null if none has been set.
        return item;
    }

    /**
     * ImageTextThirdBindingImpl stores the item, marks bit 0x1 dirty, notifies BR.item observers
     * and requests a rebind.
     */
    public abstract void setItem(@Nullable DataModels.ItemModels.ImageTextItem item);
}
