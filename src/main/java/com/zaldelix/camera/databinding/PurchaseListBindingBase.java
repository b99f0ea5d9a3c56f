/*
 * Declares the binding contract for the purchase list layout. It holds a public title bar view
 * passed in by the subclass constructor, and a @Bindable PurchaseRecord slot that is written by
 * the abstract setPurchaseRecord and read by getPurchaseRecord. The inflate and bind overloads
 * without a binding component fetch DataBindingUtil.getDefaultComponent() and forward to the
 * overloads that pass the shared layout constant to ViewDataBinding. The three uses of that
 * constant must stay equal.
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

public abstract class PurchaseListBindingBase extends ViewDataBinding {

  @NonNull
  public final com.zaldelix.camera.widget.CommonTitleBar titleBar;
  /**
   * PurchaseListBinding assigns this field in setPurchaseRecord and snapshots it at the start of
   * executeBindings.
   */
  @Bindable
  protected com.zaldelix.camera.ui.activities.PurchaseRecord mPurchaseRecord;

  protected PurchaseListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      com.zaldelix.camera.widget.CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once; PurchaseListBinding supplies it from bindings slot 3.
    this.titleBar = titleBar;
  }

  public abstract void setPurchaseRecord(
      @Nullable com.zaldelix.camera.ui.activities.PurchaseRecord purchaseRecord);

  @Nullable
  public com.zaldelix.camera.ui.activities.PurchaseRecord getPurchaseRecord() {
    return mPurchaseRecord;
  }

  @NonNull
  public static PurchaseListBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PurchaseListBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchaseListBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<PurchaseListBindingBase>inflateInternal(inflater, 2131492903, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static PurchaseListBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the returned root.
    return ViewDataBinding.<PurchaseListBindingBase>inflateInternal(inflater, 2131492903, null, false, bindingComponent);
  }

  public static PurchaseListBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurchaseListBindingBase bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (PurchaseListBindingBase)bind(bindingComponent, view, 2131492903);
  }
}
