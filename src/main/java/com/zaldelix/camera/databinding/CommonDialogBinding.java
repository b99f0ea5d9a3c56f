/*
 * Declares an abstract data binding that exposes an icon ImageView and five TextViews (title,
 * message, confirm, cancel and close) as public final fields. It also holds one bindable
 * AgreementDialog variable in mDialog. A concrete subclass implements setDialog, and getDialog
 * returns the field as it is. Instances come from the static inflate and bind overloads, which
 * send one shared id through ViewDataBinding and fall back to DataBindingUtil's default component.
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

import com.zaldelix.camera.ui.dialogs.AgreementDialog;

public abstract class CommonDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView closeButton;

  /**
   * Stores each view after the superclass call. Subclasses must pass the six views in this exact
   * order, since the two ImageView/TextView slots and the five TextViews are told apart only by
   * position.
   */
  protected CommonDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView titleText, TextView messageText, TextView confirmButton,
      TextView cancelButton, TextView closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.messageText = messageText;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
  }

  /**
   * getDialog reads mDialog directly, so it stays null until an implementation assigns the field.
   */
  public abstract void setDialog(@Nullable AgreementDialog dialog);

  @Nullable
  public AgreementDialog getDialog() {
    return mDialog;
  }

  @Bindable
  protected AgreementDialog mDialog;

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate and bind overload shares this id. Changing it in one place would make them
    // refer to different layouts.
    return ViewDataBinding.<CommonDialogBinding>inflateInternal(inflater, 2131492963, root, attachToRoot, component);
  }

  @NonNull

  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller attaches the returned root
    // itself.
    return ViewDataBinding.<CommonDialogBinding>inflateInternal(inflater, 2131492963, null, false, component);
  }

  public static CommonDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the resolved ViewDataBinding to this type.
    return (CommonDialogBinding)bind(component, view, 2131492963);
  }
}
