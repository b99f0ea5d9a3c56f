/*
 * Declares the binding for the activityEffect layout: the panel view, the EffectActivity variable,
 * and inflate and bind factories, while setActivity is left to a concrete subclass. Both factories
 * resolve the layout through AppResources and use DataBindingUtil's default component.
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
 * Binding for the activityEffect layout: the photo pages, the menu panel and its buttons, bound to an EffectActivity.
 */
public abstract class ActivityEffectBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout panel;
    @Bindable
    protected com.zaldelix.effect.ui.activities.EffectActivity mActivity;

    /**
     * The subclass passes the panel it found in the inflated layout; _localFieldCount is the
     * number of observed fields it tracks.
     */
    protected ActivityEffectBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout panel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.panel = panel;
    }

    public abstract void setActivity(@Nullable com.zaldelix.effect.ui.activities.EffectActivity activity);

    @Nullable
    public com.zaldelix.effect.ui.activities.EffectActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id comes from AppResources, so inflate and bind are tied to the same layout.
        return ViewDataBinding.<ActivityEffectBinding>inflateInternal(inflater, AppResources.LayoutIds.activityEffect, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEffectBinding bind(@NonNull View view) {
        // The view must come from this binding's layout.
        return (ActivityEffectBinding)bind(DataBindingUtil.getDefaultComponent(), view, AppResources.LayoutIds.activityEffect);
    }
}
