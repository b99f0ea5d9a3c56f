/*
 * Abstract binding type for the fragmentPager layout, keeping the EffectCategoryFragment that its
 * generated subclass binds; obtain it with inflate or bind and then call setFragment.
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
 * Binding for the fragmentPager layout: the sticker categories over the pager of their image lists, bound to an EffectCategoryFragment.
 */
public abstract class FragmentPagerBinding extends ViewDataBinding {

    @Bindable
    protected com.zaldelix.effect.ui.fragments.EffectCategoryFragment mFragment;

    protected FragmentPagerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setFragment(@Nullable com.zaldelix.effect.ui.fragments.EffectCategoryFragment fragment);

    @Nullable
    public com.zaldelix.effect.ui.fragments.EffectCategoryFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static FragmentPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout id with the default component and returns this
        // binding type; with attachToRoot true the view is added to root.
        return ViewDataBinding.<FragmentPagerBinding>inflateInternal(inflater, AppResources.LayoutIds.fragmentPager, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPagerBinding bind(@NonNull View view) {
        // The view must come from this binding's layout.
        return (FragmentPagerBinding)bind(DataBindingUtil.getDefaultComponent(), view, AppResources.LayoutIds.fragmentPager);
    }
}
