/*
 * Declares an abstract data binding with no public view fields and a single bindable
 * Config.Background variable stored in mBackground. The concrete subclass implements
 * setBackground, and getBackground reads the field back unchanged. The static inflate and bind
 * overloads resolve one shared id through ViewDataBinding, using DataBindingUtil's default
 * component when the caller gives none.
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

import com.zaldelix.camera.model.Config;

public abstract class BackgroundBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding. With no public view fields, the views are held privately by
   * the concrete subclass.
   */
  protected BackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBackground(@Nullable Config.Background background);

  @Nullable
  public Config.Background getBackground() {
    return mBackground;
  }

  @Bindable
  protected Config.Background mBackground;

  @NonNull
  public static BackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same id appears in every inflate and bind path here, and these must stay in step to
    // produce the same layout.
    return ViewDataBinding.<BackgroundBinding>inflateInternal(inflater, 2131492934, root, attachToRoot, component);
  }

  @NonNull

  public static BackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false: the root comes back detached.
    return ViewDataBinding.<BackgroundBinding>inflateInternal(inflater, 2131492934, null, false, component);
  }

  public static BackgroundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BackgroundBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the resolved ViewDataBinding to this type.
    return (BackgroundBinding)bind(component, view, 2131492934);
  }
}
