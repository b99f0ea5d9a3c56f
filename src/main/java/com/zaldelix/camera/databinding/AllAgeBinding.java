/*
 * Declares an abstract data binding that exposes six Guideline views, a SeekBar and an age
 * TextView as public final fields, and holds one bindable AllAge variable in mAllAge. A concrete
 * subclass implements setAllAge, while getAllAge reads the field directly. Callers get instances
 * from the static inflate and bind overloads, not the protected constructor. Every overload passes
 * one shared id through ViewDataBinding and uses DataBindingUtil's default component when none is
 * given.
 */
package com.zaldelix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.camera.ui.activities.AllAge;

public abstract class AllAgeBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView ageText;

  /**
   * Hands the component, root and local field count to ViewDataBinding, then stores the views it
   * was given. A subclass must pass the views in exactly this parameter order, or each field will
   * hold the wrong widget.
   */
  protected AllAgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline1, Guideline guideline2, Guideline guideline3, Guideline guideline4,
      Guideline guideline5, Guideline guideline6, SeekBar seekBar, TextView ageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.seekBar = seekBar;
    this.ageText = ageText;
  }

  /**
   * getAllAge returns mAllAge as it is, so it yields null until an implementation assigns that
   * field.
   */
  public abstract void setAllAge(@Nullable AllAge allAge);

  @Nullable
  public AllAge getAllAge() {
    return mAllAge;
  }

  @Bindable
  protected AllAge mAllAge;

  @NonNull
  public static AllAgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AllAgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate and bind overloads here use this same id. If one changes, inflate and bind stop
    // referring to the same layout.
    return ViewDataBinding.<AllAgeBinding>inflateInternal(inflater, 2131492892, root, attachToRoot, component);
  }

  @NonNull

  public static AllAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AllAgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is detached and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<AllAgeBinding>inflateInternal(inflater, 2131492892, null, false, component);
  }

  public static AllAgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AllAgeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding resolved for the shared id to this abstract type.
    return (AllAgeBinding)bind(component, view, 2131492892);
  }
}
