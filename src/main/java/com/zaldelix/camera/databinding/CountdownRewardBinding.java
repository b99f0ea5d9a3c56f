/*
 * Connects a CountdownRewardDialog (variable 4) to its view: the countdown text follows the
 * dialog's countdownText observable, and the claim and decline buttons get click ids 0 and 1.
 * setVariable and onFieldChange raise bits in mDirtyFlags under a lock. executeBindings takes and
 * clears them and redoes only what those bits cover.
 */
package com.zaldelix.camera.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.camera.BR;
import com.zaldelix.camera.ui.dialogs.CountdownRewardDialog;
import com.lhl.databinding.BindData;

/**
 * Binds a CountdownRewardDialog (variable 4): the countdown text, claim (0) and decline (1).
 */
public class CountdownRewardBinding extends ViewDataBinding {
  @NonNull
  public final TextView countdown;
  @NonNull
  public final TextView claim;
  @NonNull
  public final TextView decline;
  @Nullable
  protected CountdownRewardDialog mDialog;

  public CountdownRewardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }
  /**
   * Slots follow layout order: 0 root, 1 countdown, 2 claim, 3 decline.
   */
  private CountdownRewardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed field: 0 countdownText.
    super(bindingComponent, root, 1);
    ((View) bindings[0]).setTag(null);
    this.countdown = (TextView) bindings[1];
    this.countdown.setTag(null);
    this.claim = (TextView) bindings[2];
    this.claim.setTag(null);
    this.decline = (TextView) bindings[3];
    this.decline.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies in masks 0x6 and 0x7, so a full rebind redoes both blocks.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    if (4 != variableId) {
      return false;
    }
    this.mDialog = (CountdownRewardDialog) variable;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only countdownText is registered, under id 0. Other ids and single-property events are
    // ignored.
    if (localFieldId != 0 || fieldId != BR._all) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CountdownRewardDialog dialog = mDialog;
    ObservableField<String> dialogCountdownText = dialog != null ? dialog.countdownText : null;
    // A countdown tick sets only 0x1, which misses this mask, so the clicks are not bound again on
    // each tick.
    if ((dirtyFlags & 0x6L) != 0) {
      BindData.bindClick(this.claim, dialog, 0);
      BindData.bindClick(this.decline, dialog, 1);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Registering id 0 on the current observable, or on null when there is no dialog, moves the
      // listener so later ticks reach onFieldChange.
      updateRegistration(0, dialogCountdownText);
      // A null dialog gives null, which clears the countdown text.
      this.countdown.setText(dialogCountdownText != null ? dialogCountdownText.get() : null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): dialog.countdownText
        flag 1 (0x2L): dialog
        flag 2 (0x4L): null
      flag mapping end*/
}
