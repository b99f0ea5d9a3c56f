/*
 * Exposes the views of a refund row as public fields and holds the RefundModel they display. The
 * subclass passes in the views it found, including leadingIcon, which it locates by id and never
 * binds. This class keeps them for direct access by callers. Static factories inflate the layout
 * with id 2131492933 or wrap an already inflated view. The short overloads supply the default
 * binding component and delegate to the overloads that take a component.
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

import com.zaldelix.camera.model.RefundModel;

public abstract class RefundBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leadingIcon;
  @NonNull
  public final ImageView channelIcon;
  @NonNull
  public final TextView detailButton;
  @NonNull
  public final TextView payedTimeText;
  @NonNull
  public final TextView orderIdText;
  @NonNull
  public final TextView amountText;
  @NonNull
  public final TextView channelNameText;
  @NonNull
  public final TextView refundButton;
  /**
   * Written only by the subclass's setRefundModel. handleClick also reads it when a button is
   * pressed, so a click acts on the model set most recently.
   */
  @Bindable
  protected RefundModel mRefundModel;

  /**
   * Parameter order does not match the subclass's slot order: detailButton comes from slot 6 and
   * amountText from slot 1. Arguments of the same view type must not be reordered.
   */
  protected RefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leadingIcon, ImageView channelIcon, TextView detailButton, TextView payedTimeText,
      TextView orderIdText, TextView amountText, TextView channelNameText, TextView refundButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leadingIcon = leadingIcon;
    this.channelIcon = channelIcon;
    this.detailButton = detailButton;
    this.payedTimeText = payedTimeText;
    this.orderIdText = orderIdText;
    this.amountText = amountText;
    this.channelNameText = channelNameText;
    this.refundButton = refundButton;
  }

  public abstract void setRefundModel(@Nullable RefundModel refundModel);

  @Nullable
  public RefundModel getRefundModel() {
    return mRefundModel;
  }

  @NonNull
  public static RefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the root is returned standalone.
    return ViewDataBinding.<RefundBinding>inflateInternal(inflater, 2131492933, null, false, component);
  }

  @NonNull
  public static RefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Same layout id as the other factories, with the caller's root and attach choice.
    return ViewDataBinding.<RefundBinding>inflateInternal(inflater, 2131492933, root, attachToRoot, component);
  }

  public static RefundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefundBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout; the general binding returned by the helper is cast to
    // this type.
    return (RefundBinding)bind(component, view, 2131492933);
  }
}
