/*
 * Binds an EffectCategoryFragment to a root layout with a category list and a pager. A new
 * fragment sets bit 0x2 through setFragment, and set calls on fragment.selectedTab, observed in
 * local slot 0, set bit 0x1 through onFieldChange. executeBindings reads the bits once and redoes
 * the adapters and page listener only for a new fragment or a full rebind, while any bit moves the
 * pager.
 */
package com.zaldelix.effect.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.effect.BR;

/**
 * Lists fragment.tabAdapter, pages fragment.pagerAdapter at fragment.selectedTab and reports page changes to the fragment.
 */
public class FragmentPagerBindingImpl extends FragmentPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.lhl.databinding.widget.RecyclerView mboundView1;
    @NonNull
    private final com.lhl.databinding.widget.ViewPager mboundView2;

    /**
     * Bits as in the flag mapping at the end; the constructor's invalidateAll overwrites this
     * start value with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One slot, used for the selectedTab observable.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.lhl.databinding.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.lhl.databinding.widget.ViewPager) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.fragment == variableId) {
            setFragment((com.zaldelix.effect.ui.fragments.EffectCategoryFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.zaldelix.effect.ui.fragments.EffectCategoryFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x2 is inside both 0x6 and 0x7, so replacing the fragment rebinds adapters, listener
            // and current page.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChange(fieldId, 0x1L);
        }
        return false;
    }

    private boolean onChange(int fieldId, long flag) {
        // ObservableInt signals with BR._all; any other id returns false and leaves the flags
        // alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock, so an update arriving mid-pass
        // triggers its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldelix.effect.ui.fragments.EffectCategoryFragment fragment = mFragment;
        androidx.databinding.ObservableInt fragmentSelectedTab = null;
        int fragmentSelectedTabGet = 0;
        Adapters.EffectTabAdapter fragmentTabAdapter = null;
        com.lhl.databinding.ui.ViewPagerAdapter fragmentPagerAdapter = null;

        // 0x7 matches any bit, so selectedTab is reread and re-registered whenever this pass has
        // work.
        if ((dirtyFlags & 0x7L) != 0) {

                if (fragment != null) {
                    // read fragment.selectedTab
                    fragmentSelectedTab = fragment.selectedTab;
                }
                // Moves slot 0 to the current observable, unregistering from the old one; with a
                // null argument nothing is watched and the index stays 0.
                updateRegistration(0, fragmentSelectedTab);
                if (fragmentSelectedTab != null) {
                    fragmentSelectedTabGet = fragmentSelectedTab.get();
                }
            // Only 0x2 or 0x4 reach here; after a selectedTab change alone (0x1) the adapters are
            // not reread, since they are not observable.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (fragment != null) {
                        fragmentTabAdapter = fragment.tabAdapter;
                        fragmentPagerAdapter = fragment.pagerAdapter;
                    }
            }
        }
        // Adapters go in before setCurrentItem below, so the index refers to the new page adapter;
        // a null fragment sends null to all three calls.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setAdapter(fragmentTabAdapter);
            this.mboundView2.setAdapter(fragmentPagerAdapter);
            this.mboundView2.setOnPageChangeListener(fragment);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: selectedTab.set(1) leaves flags 0x1, so the block above is skipped and only
            // this call runs, with 1.
            this.mboundView2.setCurrentItem(fragmentSelectedTabGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): selectedTab
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
