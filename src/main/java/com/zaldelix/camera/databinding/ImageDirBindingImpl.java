/*
 * Keeps a RelativeLayout root and one ImageView in step with the ImageDir held by the base class.
 * Calling setImageDir or invalidateAll marks bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, and if either bit is set it
 * loads the image at the model's path into the view. Nothing observes the ImageDir itself, so a
 * change to path on the same object shows only after setImageDir or invalidateAll runs again.
 */
package com.zaldelix.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.camera.model.ImageDir;
import com.lhl.image.BindUtil;

public class ImageDirBindingImpl extends ImageDirBinding  {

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
  private final RelativeLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;

  public ImageDirBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two views are mapped: the root at slot 0 and the ImageView at slot 1; there are no includes
    // or id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ImageDirBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Sets the full-invalidation bit so the first pass runs even if no model is ever given: 0x2 &
    // 0x3 is non-zero, so loadImage is called with a null path.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment rather than OR, since both bits lead to the same work in
        // executeBindings.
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
      // Id 3 is the only one accepted; any other id returns false and changes nothing.
      if (3 == variableId) {
        setImageDir((ImageDir) variable);
        variableSet = true;
      }
    return variableSet;
  }

  @Override
  public void setImageDir(@Nullable ImageDir ImageDir) {
    this.mImageDir = ImageDir;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so there is never a change to
    // react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and resetting the flags inside one lock means a setter that runs during the pass
      // marks the flags again and schedules another pass, so its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Stays null when no model is set, and loadImage then receives that null path.
    String imageDirPath = null;
    ImageDir imageDir = mImageDir;

    if ((dirtyFlags & 0x3L) != 0) {
      if (imageDir != null) {
        // read imageDir.path
        imageDirPath = imageDir.path;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        BindUtil.loadImage(this.mboundView1, imageDirPath, null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): imageDir
        flag 1 (0x2L): null
      flag mapping end*/
}
