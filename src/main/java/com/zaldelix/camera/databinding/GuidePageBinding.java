/*
 * Shows the guide animation of the fragment set as variable 5 in a single SVGA view. setVariable
 * stores the fragment and sets dirty bit 0x1, and invalidateAll sets 0x2; both request a rebind.
 * executeBindings then takes and clears the bits under the lock. If either bit is set, it reads
 * guideFile from a GuideFirstFragment or GuideSecondFragment and passes it to SVGA.load.
 */
package com.zaldelix.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.base.widget.SVGA;
import com.zaldelix.camera.ui.fragments.GuideFirstFragment;
import com.zaldelix.camera.ui.fragments.GuideSecondFragment;

/**
 * The first and second guide pages: the fragment's (variable 5) guideFile in an SVGA view.
 */
public class GuidePageBinding extends ViewDataBinding {
  @NonNull
  private final SVGA svgaView;
  @Nullable
  private Object mFragment;

  public GuidePageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects two tagged views: slot 0 is the root and slot 1 is the SVGA view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }
  private GuidePageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes zero local observable fields, and onFieldChange below returns false for any call, so
    // only setVariable and invalidateAll schedule work.
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    this.svgaView = (SVGA) bindings[1];
    this.svgaView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, so a pending 0x1 is replaced by 0x2. Either bit passes the 0x3
        // test, so no update is lost.
        mDirtyFlags = 0x2L;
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
    // Any other id returns false, so the caller can tell the variable is not bound here. Id 5
    // accepts any object without a cast, and its type is checked only when binding.
    if (5 != variableId) {
      return false;
    }
    this.mFragment = variable;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
    return true;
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
      mDirtyFlags = 0;
    }
    Object fragment = mFragment;
    String fragmentGuideFile = null;
    // Example: after setVariable alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the load
    // runs. A fragment of neither guide type, or null, leaves fragmentGuideFile null, and
    // SVGA.load still receives that null.
    if ((dirtyFlags & 0x3L) != 0) {
      // read fragment.guideFile
      if (fragment instanceof GuideFirstFragment) {
        fragmentGuideFile = ((GuideFirstFragment) fragment).guideFile;
      } else if (fragment instanceof GuideSecondFragment) {
        fragmentGuideFile = ((GuideSecondFragment) fragment).guideFile;
      }
      SVGA.load(this.svgaView, fragmentGuideFile);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
      flag mapping end*/
}
