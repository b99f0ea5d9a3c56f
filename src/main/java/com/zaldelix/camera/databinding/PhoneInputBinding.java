/*
 * Wires a phone-number dialog to its layout. The EditText gets the dialog's text watcher, the
 * confirm text calls onConfirmClick, and the invalid hint follows the dialog's ObservableBoolean
 * invalid. setVariable with id 4 stores the dialog and sets bit 0x2, a change reported by the
 * observed invalid sets 0x1 through onFieldChange, and invalidateAll sets 0x4. executeBindings
 * takes and clears the bits under the lock. It reattaches the listeners only for 0x2 or 0x4, and
 * for any bit it re-registers and re-reads invalid.
 */
package com.zaldelix.camera.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.camera.BR;
import com.zaldelix.camera.ui.dialogs.PhoneInputDialog;

/**
 * Binds a PhoneInputDialog (variable 4): the number field reports to its watcher, the hint shows
 * while the number is invalid, confirm calls onConfirmClick.
 */
public class PhoneInputBinding extends ViewDataBinding {
  @NonNull
  public final EditText phone;
  @NonNull
  public final TextView invalidHint;
  @NonNull
  public final TextView confirm;
  @Nullable
  protected PhoneInputDialog mDialog;

  public PhoneInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 is the root, 1 the number field, 2 the hint and 3 the confirm button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }
  private PhoneInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed field: 0 invalid.
    super(bindingComponent, root, 1);
    ((View) bindings[0]).setTag(null);
    this.phone = (EditText) bindings[1];
    this.phone.setTag(null);
    this.invalidHint = (TextView) bindings[2];
    this.invalidHint.setTag(null);
    this.confirm = (TextView) bindings[3];
    this.confirm.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns, so any pending bit is replaced by 0x4, which passes both the 0x6 and the 0x7
        // masks.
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
    // The cast throws ClassCastException for a non-null value of another type.
    this.mDialog = (PhoneInputDialog) variable;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0, the registered invalid, reporting a whole-object change (BR._all) marks the
    // hint dirty. Anything else returns false and schedules nothing.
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
    PhoneInputDialog dialog = mDialog;
    ObservableBoolean dialogInvalid = dialog != null ? dialog.invalid : null;
    // Listeners are set only when a dialog is present. Setting null after a dialog leaves the
    // earlier watcher and click listener on the views.
    if ((dirtyFlags & 0x6L) != 0 && dialog != null) {
      this.phone.addTextChangedListener(dialog.watcher);
      this.confirm.setOnClickListener(dialog::onConfirmClick);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Re-points slot 0 at the current dialog's invalid, or at null, so a replaced dialog's
      // observable stops reporting here.
      updateRegistration(0, dialogInvalid);
      // INVISIBLE keeps the hint's space, so the layout does not shift when it appears. Example:
      // invalid true shows it, while false or no dialog hides it.
      this.invalidHint.setVisibility(dialogInvalid != null && dialogInvalid.get() ? View.VISIBLE : View.INVISIBLE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): dialog.invalid
        flag 1 (0x2L): dialog
        flag 2 (0x4L): null
      flag mapping end*/
}
