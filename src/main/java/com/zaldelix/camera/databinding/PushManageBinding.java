/*
 * Declares the binding contract for a push management layout. It holds a public CommonTitleBar set
 * once through the constructor, and a @Bindable PushManage slot with an abstract setter for
 * subclasses and a getter that returns the stored value, which is null until set. The inflate and
 * bind overloads without a binding component fetch DataBindingUtil.getDefaultComponent() and
 * forward to the overloads that pass the shared layout constant to ViewDataBinding. The three uses
 * of that constant must stay equal.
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

public abstract class PushManageBinding extends ViewDataBinding {

  @NonNull
  public final com.zaldelix.camera.widget.CommonTitleBar titleBar;
  /**
   * Protected so subclass setters can assign it directly; getPushManage returns it unchanged.
   */
  @Bindable
  protected com.zaldelix.camera.ui.activities.PushManage mPushManage;

  protected PushManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.zaldelix.camera.widget.CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  public abstract void setPushManage(@Nullable com.zaldelix.camera.ui.activities.PushManage pushManage);

  @Nullable
  public com.zaldelix.camera.ui.activities.PushManage getPushManage() {
    return mPushManage;
  }

  @NonNull
  public static PushManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PushManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PushManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Uses the same layout constant as the other inflate and bind overloads in this class.
    return ViewDataBinding.<PushManageBinding>inflateInternal(inflater, 2131492904, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static PushManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<PushManageBinding>inflateInternal(inflater, 2131492904, null, false, bindingComponent);
  }

  public static PushManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PushManageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (PushManageBinding)bind(bindingComponent, view, 2131492904);
  }
}
