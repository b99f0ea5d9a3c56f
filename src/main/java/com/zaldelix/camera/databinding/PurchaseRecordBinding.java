/*
 * Exposes the views of a purchase-record row as public fields and holds the PurchaseRecordModel
 * they display. The subclass constructor passes in the views it found, including leadingIcon,
 * which carries no bound value. This class keeps them, so callers can reach any row view without a
 * lookup. Static factories inflate the layout with id 2131492932 or wrap a view that was already
 * inflated. The short overloads fill in the default binding component before delegating.
 */
package com.zaldelix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.camera.model.PurchaseRecordModel;

public abstract class PurchaseRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leadingIcon;
  @NonNull
  public final ImageView productIcon;
  @NonNull
  public final TextView copyButton;
  @NonNull
  public final TextView payedTimeText;
  @NonNull
  public final TextView productNameText;
  @NonNull
  public final TextView orderIdText;
  @NonNull
  public final TextView amountText;
  /**
   * Written only by the subclass's setPurchaseRecord; when it is null, no copy listener is
   * attached to copyButton.
   */
  @Bindable
  protected PurchaseRecordModel mPurchaseRecord;

  /**
   * The subclass supplies these arguments from its mapped array by position, and the parameter
   * order here differs from that slot order. Swapping two arguments of the same view type would
   * still compile but would wire the wrong view.
   */
  protected PurchaseRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leadingIcon, ImageView productIcon, TextView copyButton, TextView payedTimeText,
      TextView productNameText, TextView orderIdText, TextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leadingIcon = leadingIcon;
    this.productIcon = productIcon;
    this.copyButton = copyButton;
    this.payedTimeText = payedTimeText;
    this.productNameText = productNameText;
    this.orderIdText = orderIdText;
    this.amountText = amountText;
  }

  public abstract void setPurchaseRecord(@Nullable PurchaseRecordModel purchaseRecord);

  @Nullable
  public PurchaseRecordModel getPurchaseRecord() {
    return mPurchaseRecord;
  }

  @NonNull
  public static PurchaseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PurchaseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root that belongs to no parent yet.
    return ViewDataBinding.<PurchaseRecordBinding>inflateInternal(inflater, 2131492932, null, false, component);
  }

  @NonNull
  public static PurchaseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PurchaseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same layout id as the other factories; root and attachToRoot go straight to ViewDataBinding.
    return ViewDataBinding.<PurchaseRecordBinding>inflateInternal(inflater, 2131492932, root, attachToRoot, component);
  }

  public static PurchaseRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurchaseRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from this same layout; the result is cast from the general
    // binding type.
    return (PurchaseRecordBinding)bind(component, view, 2131492932);
  }
}
