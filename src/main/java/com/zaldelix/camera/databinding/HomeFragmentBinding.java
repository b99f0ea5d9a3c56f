/*
 * Declares the binding contract for a home screen layout: two @Bindable slots, a Config and a
 * HomeFragment, held in protected fields that subclasses fill through the abstract setters and
 * that the getters return unchanged. The inflate and bind overloads without a binding component
 * fetch DataBindingUtil.getDefaultComponent() and forward to the overloads that pass the shared
 * layout constant to ViewDataBinding.inflateInternal or ViewDataBinding.bind. That constant
 * appears in three places, and all three must stay equal.
 */
package com.zaldelix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class HomeFragmentBinding extends ViewDataBinding {

  @Bindable
  protected com.zaldelix.camera.model.Config mConfig;
  @Bindable
  protected com.zaldelix.camera.ui.fragments.HomeFragment mHomeFragment;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register;
   * HomeLayoutBinding passes 1.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setConfig(@Nullable com.zaldelix.camera.model.Config config);

  @Nullable
  public com.zaldelix.camera.model.Config getConfig() {
    // Null until a subclass's setConfig stores a value.
    return mConfig;
  }

  public abstract void setHomeFragment(@Nullable com.zaldelix.camera.ui.fragments.HomeFragment homeFragment);

  @Nullable
  public com.zaldelix.camera.ui.fragments.HomeFragment getHomeFragment() {
    return mHomeFragment;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, 2131492979, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, 2131492979, null, false, bindingComponent);
  }

  public static HomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (HomeFragmentBinding)bind(bindingComponent, view, 2131492979);
  }
}
