/*
 * Abstract binding type for the fragmentEffectGrid layout, holding the EffectGridFragment that its
 * generated subclass reads; callers get an instance from inflate or bind and then pass the
 * fragment to setFragment.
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
 * Binding for the fragmentEffectGrid layout: a grid bound to a EffectGridFragment.
 */
public abstract class FragmentEffectGridBinding extends ViewDataBinding {

    @Bindable
    protected com.zaldelix.effect.ui.fragments.EffectGridFragment mFragment;

    protected FragmentEffectGridBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setFragment(@Nullable com.zaldelix.effect.ui.fragments.EffectGridFragment fragment);

    @Nullable
    public com.zaldelix.effect.ui.fragments.EffectGridFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static FragmentEffectGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout by its id with the default component and returns the
        // matching binding; attachToRoot decides whether the new view is added to root.
        return ViewDataBinding.<FragmentEffectGridBinding>inflateInternal(inflater, AppResources.LayoutIds.fragmentEffectGrid, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEffectGridBinding bind(@NonNull View view) {
        // The view must come from this binding's layout.
        return (FragmentEffectGridBinding)bind(DataBindingUtil.getDefaultComponent(), view, AppResources.LayoutIds.fragmentEffectGrid);
    }
}
