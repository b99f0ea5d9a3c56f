/*
 * Abstract binding type for the fragmentEffectTab layout that holds the EffectTabFragment read by
 * its generated subclass; an instance comes from inflate or bind, and setFragment then supplies
 * the fragment.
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
 * Binding for the fragmentEffectTab layout: the filter tabs over the pager of their grids, bound to an EffectTabFragment.
 */
public abstract class FragmentEffectTabBinding extends ViewDataBinding {

    @Bindable
    protected com.zaldelix.effect.ui.fragments.EffectTabFragment mFragment;

    protected FragmentEffectTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setFragment(@Nullable com.zaldelix.effect.ui.fragments.EffectTabFragment fragment);

    @Nullable
    public com.zaldelix.effect.ui.fragments.EffectTabFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static FragmentEffectTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout by id with the default binding component; attachToRoot says whether
        // the new view is added to root.
        return ViewDataBinding.<FragmentEffectTabBinding>inflateInternal(inflater, AppResources.LayoutIds.fragmentEffectTab, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEffectTabBinding bind(@NonNull View view) {
        // The view must come from this binding's layout.
        return (FragmentEffectTabBinding)bind(DataBindingUtil.getDefaultComponent(), view, AppResources.LayoutIds.fragmentEffectTab);
    }
}
