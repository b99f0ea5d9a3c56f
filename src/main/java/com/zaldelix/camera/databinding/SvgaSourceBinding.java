/*
 * Binds a layout whose one bindable value is a String named text. Static factories inflate the
 * layout with id 2131492931 or wrap a view already inflated from it. The short overloads add
 * DataBindingUtil's default component and forward to the overloads that take one. The subclass
 * implements setText and pushes the value to its SVGA view.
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

public abstract class SvgaSourceBinding extends ViewDataBinding {
  /**
   * Last value given to setText, or null before any call; the subclass reads it on each rebind.
   */
  @Bindable
  protected String mText;

  protected SvgaSourceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static SvgaSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SvgaSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached root, since no parent is given and attachToRoot is false.
    return ViewDataBinding.<SvgaSourceBinding>inflateInternal(inflater, 2131492931, null, false, component);
  }

  @NonNull
  public static SvgaSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SvgaSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SvgaSourceBinding>inflateInternal(inflater, 2131492931, root, attachToRoot, component);
  }

  public static SvgaSourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SvgaSourceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout; the general result is cast to this type.
    return (SvgaSourceBinding)bind(component, view, 2131492931);
  }
}
