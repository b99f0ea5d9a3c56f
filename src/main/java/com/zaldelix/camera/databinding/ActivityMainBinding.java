/*
 * Connects a MainActivity to the main screen: the pager takes its adapter and shows page tabIndex,
 * and the home and user center tabs get click handlers and a selected state that follows tabIndex.
 * setVariable and onFieldChange only raise bits in mDirtyFlags under a lock. executeBindings takes
 * and clears them, then reapplies just the views those bits cover.
 */
package com.zaldelix.camera.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.camera.BR;
import com.zaldelix.camera.ui.activities.MainActivity;
import com.lhl.databinding.BindData;
import com.lhl.databinding.widget.ViewPager;

/**
 * Binds a MainActivity (variable 1): the pager shows page tabIndex; the home (0) and user
 * center (1) tabs select it.
 */
public class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager pager;
  @NonNull
  public final TextView tabHome;
  @NonNull
  public final TextView tabUserCenter;
  @Nullable
  protected MainActivity mMain;

  public ActivityMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }
  private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed field: 0 tabIndex.
    super(bindingComponent, root, 1);
    ((View) bindings[0]).setTag(null);
    this.pager = (ViewPager) bindings[1];
    this.pager.setTag(null);
    this.tabHome = (TextView) bindings[2];
    this.tabHome.setTag(null);
    this.tabUserCenter = (TextView) bindings[3];
    this.tabUserCenter.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies in both masks 0x6 and 0x7, so a full rebind redoes the adapter, the clicks and
        // the tab state.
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
    if (1 != variableId) {
      return false;
    }
    this.mMain = (MainActivity) variable;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only the tabIndex observable is registered, under id 0. Events for other ids, or that name a
    // single property instead of BR._all, are ignored.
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
    MainActivity main = mMain;
    ObservableInt mainTabIndex = main != null ? main.tabIndex : null;
    if ((dirtyFlags & 0x6L) != 0) {
      // read main.pagerAdapter: set in initOthers, after the variable
      this.pager.setAdapter(main != null ? main.pagerAdapter : null);
      BindData.bindClick(this.tabHome, main, 0);
      BindData.bindClick(this.tabUserCenter, main, 1);
    }
    // For example, tabIndex 1 shows page 1, clears tabHome and selects tabUserCenter. A null
    // MainActivity gives 0, so page 0 with home selected. A tabIndex change (0x1) reaches only
    // this block.
    if ((dirtyFlags & 0x7L) != 0) {
      // Registering id 0 on the current observable, or on null, moves the listener so later
      // tabIndex changes come back through onFieldChange.
      updateRegistration(0, mainTabIndex);
      int mainTabIndexGet = mainTabIndex != null ? mainTabIndex.get() : 0;
      this.pager.setCurrentItem(mainTabIndexGet);
      this.tabHome.setSelected(mainTabIndexGet == 0);
      this.tabUserCenter.setSelected(mainTabIndexGet == 1);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): main.tabIndex
        flag 1 (0x2L): main
        flag 2 (0x4L): null
      flag mapping end*/
}
