/*
 * Abstract binding type for the fragmentPagerList layout, holding the EffectImageListFragment read
 * by its generated subclass; create it with inflate or bind, then call setFragment.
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
 * Binding for the fragmentPagerList layout: a grid bound to a EffectImageListFragment.
 */
public abstract class FragmentPagerListBinding extends ViewDataBinding {

    @Bindable
    protected com.zaldelix.effect.ui.fragments.EffectImageListFragment mFragment;

    protected FragmentPagerListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setFragment(@Nullable com.zaldelix.effect.ui.fragments.EffectImageListFragment fragment);

    @Nullable
    public com.zaldelix.effect.ui.fragments.EffectImageListFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static FragmentPagerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout by id with the default component; attachToRoot chooses whether the
        // inflated view is added to root.
        return ViewDataBinding.<FragmentPagerListBinding>inflateInternal(inflater, AppResources.LayoutIds.fragmentPagerList, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPagerListBinding bind(@NonNull View view) {
        // The view must come from this binding's layout.
        return (FragmentPagerListBinding)bind(DataBindingUtil.getDefaultComponent(), view, AppResources.LayoutIds.fragmentPagerList);
    }
}
