/*
 * Declares an abstract data binding that publicly exposes only leftIcon and holds one bindable
 * Config.UserCenterItem in mUserCenterItem. A concrete subclass implements setUserCenterItem, and
 * getUserCenterItem reads the field directly. The static inflate and bind overloads resolve one
 * shared id through ViewDataBinding, using DataBindingUtil's default component when none is
 * passed.
 */
package com.zaldelix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.camera.model.Config;

public abstract class UserCenterItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  /**
   * Only leftIcon is stored here; other views in the layout stay private to the subclass.
   */
  protected UserCenterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
  }

  /**
   * getUserCenterItem returns mUserCenterItem unchanged, so it is null until an implementation
   * assigns the field.
   */
  public abstract void setUserCenterItem(@Nullable Config.UserCenterItem userCenterItem);

  @Nullable
  public Config.UserCenterItem getUserCenterItem() {
    return mUserCenterItem;
  }

  @Bindable
  protected Config.UserCenterItem mUserCenterItem;

  @NonNull
  public static UserCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same id is used by every inflate and bind path here, and they must stay in step.
    return ViewDataBinding.<UserCenterItemBinding>inflateInternal(inflater, 2131492937, root, attachToRoot, component);
  }

  @NonNull

  public static UserCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserCenterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false: the returned root is not attached.
    return ViewDataBinding.<UserCenterItemBinding>inflateInternal(inflater, 2131492937, null, false, component);
  }

  public static UserCenterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserCenterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the resolved ViewDataBinding to this type.
    return (UserCenterItemBinding)bind(component, view, 2131492937);
  }
}
