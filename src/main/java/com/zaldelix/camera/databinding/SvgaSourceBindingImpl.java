/*
 * Keeps one SVGA view inside a ConstraintLayout in step with the text string held by the base
 * class. setText and invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings
 * clears the bits under the lock and, if either bit was set, calls SVGA.load with the current
 * text. There are no observed fields, so only these two calls cause a reload.
 */
package com.zaldelix.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.base.widget.SVGA;

public class SvgaSourceBindingImpl extends SvgaSourceBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final SVGA mboundView1;

  public SvgaSourceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root at 0 and the SVGA view at 1; there are no includes and no id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private SvgaSourceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (SVGA) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Marks a full pass so SVGA.load runs once even before setText, with a null text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    boolean variableSet = false;
      if (3 == variableId) {
        // Id 3 is the only one accepted; a non-String value fails the cast with a
        // ClassCastException.
        setText((String) variable);
        variableSet = true;
      }
    return variableSet;
  }

  @Override
  public void setText(@Nullable String Text) {
    this.mText = Text;
    synchronized(this) {
      // OR keeps a pending 0x2 bit; either bit alone triggers the same single load.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reset happens inside the lock, so a setText during the pass marks the flags again and
      // triggers another load.
      mDirtyFlags = 0;
    }
    String text = mText;
    if ((dirtyFlags & 0x3L) != 0) {
        // Runs on every pass where a bit was set, even if the text equals the previous one.
        SVGA.load(this.mboundView1, text);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): null
      flag mapping end*/
}
