/*
 * Connects a Guide to the guide screen: the pager gets the Guide's adapter, page listener and
 * current page, skip and next get click handlers, and next shows the Guide's label. setVariable
 * and onFieldChange only raise bits in mDirtyFlags under a lock. executeBindings later takes and
 * clears those bits and redoes just the views they cover.
 */
package com.zaldelix.camera.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.camera.BR;
import com.zaldelix.camera.ui.activities.Guide;
import com.lhl.databinding.BindData;
import com.lhl.databinding.widget.ViewPager;

/**
 * Binds a Guide (variable 1): the pager (adapter, page, page listener), skip (0) and next (1)
 * with its label.
 */
public class ActivityGuideBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager pager;
  @NonNull
  public final TextView skip;
  @NonNull
  public final TextView next;
  @Nullable
  protected Guide mGuide;

  public ActivityGuideBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }
  /**
   * mapBindings fills the slots in layout order (0 root, 1 pager, 2 skip, 3 next), and each tag is
   * cleared once the view is held.
   */
  private ActivityGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed fields: 0 pageIndex, 1 buttonLabel.
    super(bindingComponent, root, 2);
    ((View) bindings[0]).setTag(null);
    this.pager = (ViewPager) bindings[1];
    this.pager.setTag(null);
    this.skip = (TextView) bindings[2];
    this.skip.setTag(null);
    this.next = (TextView) bindings[3];
    this.next.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 is in every mask in executeBindings, so a full rebind runs all three blocks.
        mDirtyFlags = 0x8L;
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
    if (1 != variableId) {
      return false;
    }
    this.mGuide = (Guide) variable;
    synchronized(this) {
      // 0x4 is in masks 0xc, 0xd and 0xe, so a new Guide redoes everything. With null, the pager
      // gets no adapter and shows page 0.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (fieldId != BR._all) {
      return false;
    }
    synchronized(this) {
      // pageIndex 0x1, buttonLabel 0x2
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing under one lock means a change during binding sets a fresh bit for the
      // next pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Guide guide = mGuide;
    ObservableInt guidePageIndex = guide != null ? guide.pageIndex : null;
    ObservableField<String> guideButtonLabel = guide != null ? guide.buttonLabel : null;
    if ((dirtyFlags & 0xcL) != 0) {
      // read guide.pagerAdapter: set in initOthers, after the variable
      this.pager.setAdapter(guide != null ? guide.pagerAdapter : null);
      this.pager.setOnPageChangeListener(guide);
      BindData.bindClick(this.skip, guide, 0);
      BindData.bindClick(this.next, guide, 1);
    }
    // A pageIndex change alone sets 0x1, which only this mask holds, so the adapter and listeners
    // are left as they are.
    if ((dirtyFlags & 0xdL) != 0) {
      updateRegistration(0, guidePageIndex);
      this.pager.setCurrentItem(guidePageIndex != null ? guidePageIndex.get() : 0);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      // Registering id 1 on the current label, or on null, moves the listener so later label
      // changes reach onFieldChange with id 1.
      updateRegistration(1, guideButtonLabel);
      this.next.setText(guideButtonLabel != null ? guideButtonLabel.get() : null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): guide.pageIndex
        flag 1 (0x2L): guide.buttonLabel
        flag 2 (0x4L): guide
        flag 3 (0x8L): null
      flag mapping end*/
}
