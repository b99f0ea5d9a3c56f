/*
 * Binds a layout whose one bindable value is an ImageDir. Static factories either inflate that
 * layout or attach to a view that was already inflated from it. Each short overload fills in
 * DataBindingUtil's default component and forwards to the overload that takes a component, which
 * passes layout id 2131492930 to ViewDataBinding. The subclass implements setImageDir, so callers
 * set the model through this type.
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

import com.zaldelix.camera.model.ImageDir;

public abstract class ImageDirBinding extends ViewDataBinding {
  @Bindable
  protected ImageDir mImageDir;

  protected ImageDirBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setImageDir(@Nullable ImageDir imageDir);

  @Nullable
  public ImageDir getImageDir() {
    return mImageDir;
  }

  @NonNull
  public static ImageDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is left unattached for the caller
    // to place.
    return ViewDataBinding.<ImageDirBinding>inflateInternal(inflater, 2131492930, null, false, component);
  }

  @NonNull
  public static ImageDirBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageDirBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImageDirBinding>inflateInternal(inflater, 2131492930, root, attachToRoot, component);
  }

  public static ImageDirBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageDirBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the shared helper returns the general ViewDataBinding type.
    return (ImageDirBinding)bind(component, view, 2131492930);
  }
}
