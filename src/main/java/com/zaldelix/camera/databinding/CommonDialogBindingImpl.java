/*
 * Connects an AgreementDialog (variable 4) to the dialog layout. The agreed, showHint and content
 * observables are registered as local fields 0, 1 and 2. Each drives one view: the tick's selected
 * state, the hint's visibility and the message text. setDialog and onFieldChange raise bits in
 * mDirtyFlags under a lock. executeBindings takes and clears them and redoes only the matching
 * blocks, and the link movement method is set only on a full rebind.
 */
package com.zaldelix.camera.databinding;

import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.camera.BR;
import com.zaldelix.camera.R;
import com.zaldelix.camera.ui.dialogs.AgreementDialog;
import com.lhl.databinding.BindData;

/**
 * Binds an AgreementDialog: the tick (icon, 0), exit (cancel and close, 1), agree (confirm, 2),
 * the linked agreement text and the hint shown when agreeing without the tick.
 */
public class CommonDialogBindingImpl extends CommonDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The title is found by resource id and kept in slot 7. It takes no binding in
    // executeBindings.
    sViewsWithIds.put(R.id.titleText, 7);
  }
  // views
  @NonNull
  private final android.view.ViewGroup mboundView0;
  @NonNull
  private final TextView mboundView3;

  public CommonDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  /**
   * Slot 3 is the hint text, kept here as mboundView3, and slot 0 is the root.
   */
  private CommonDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observed fields: 0 agreed, 1 showHint, 2 content.
    super(bindingComponent, root, 3
        , (ImageView) bindings[1]
        , (TextView) bindings[7]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        );
    this.icon.setTag(null);
    this.messageText.setTag(null);
    this.confirmButton.setTag(null);
    this.cancelButton.setTag(null);
    this.closeButton.setTag(null);
    this.mboundView0 = (android.view.ViewGroup) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is in every mask, so a full rebind redoes all views and sets the movement method.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (4 == variableId) {
      setDialog((AgreementDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDialog(@Nullable AgreementDialog Dialog) {
    this.mDialog = Dialog;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Refusing ids above 2 keeps the shift inside the three observable bits, so it can never set
    // 0x8 or 0x10.
    if (fieldId != BR._all || localFieldId > 2) {
      return false;
    }
    synchronized(this) {
      // agreed 0x1, showHint 0x2, content 0x4
      mDirtyFlags |= 1L << localFieldId;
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
    AgreementDialog dialog = mDialog;
    ObservableBoolean dialogAgreed = null;
    ObservableBoolean dialogShowHint = null;
    ObservableField<String> dialogContent = null;
    if (dialog != null) {
      // read dialog.agreed, dialog.showHint, dialog.content
      dialogAgreed = dialog.agreed;
      dialogShowHint = dialog.showHint;
      dialogContent = dialog.content;
    }
    // For example, after a tick change only 0x1 is set, and 0x1 matches 0x19 alone, so only the
    // icon's selected state is redone. A null dialog or observable leaves the icon unselected.
    if ((dirtyFlags & 0x19L) != 0) {
      updateRegistration(0, dialogAgreed);
      this.icon.setSelected(dialogAgreed != null && dialogAgreed.get());
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      updateRegistration(1, dialogShowHint);
      // INVISIBLE keeps the hint's space in the layout, so showing it does not move the other
      // views.
      this.mboundView3.setVisibility(dialogShowHint != null && dialogShowHint.get() ? View.VISIBLE : View.INVISIBLE);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      updateRegistration(2, dialogContent);
      String dialogContentGet = dialogContent != null ? dialogContent.get() : null;
      // A null content leaves the message text as it was.
      if (dialogContentGet != null) {
        AgreementDialog.bindSpannableText(this.messageText, dialogContentGet);
      }
    }
    if ((dirtyFlags & 0x18L) != 0) {
      BindData.bindClick(this.icon, dialog, 0);
      BindData.bindClick(this.cancelButton, dialog, 1);
      // Cancel and close share id 1, so the dialog cannot tell them apart.
      BindData.bindClick(this.closeButton, dialog, 1);
      BindData.bindClick(this.confirmButton, dialog, 2);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // This runs only for bit 0x10, set by invalidateAll, so the links in the message text
      // respond to taps from the first pass onward.
      this.messageText.setMovementMethod(LinkMovementMethod.getInstance());
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): dialog.agreed
        flag 1 (0x2L): dialog.showHint
        flag 2 (0x4L): dialog.content
        flag 3 (0x8L): dialog
        flag 4 (0x10L): null
      flag mapping end*/
}
