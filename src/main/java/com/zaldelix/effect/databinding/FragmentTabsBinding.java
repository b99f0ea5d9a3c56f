/*
 * Keeps a tab bar and a pager in step with a TabPagerFragment by gathering change bits under the
 * binding's lock and applying them in executeBindings. setFragment and invalidateAll set bits and
 * request a rebind. A whole-object notification from the observed selectedTab value sets bit 0x1
 * through onFieldChange. executeBindings takes and clears the bits, moves the observer to the
 * current fragment's selectedTab, and resets adapters and the listener only when the fragment
 * changed or everything was invalidated. It reapplies the page index on any bit.
 */
package com.zaldelix.effect.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.effect.BR;
import com.zaldelix.effect.ui.fragments.TabPagerFragment;
import com.lhl.databinding.widget.RecyclerView;
import com.lhl.databinding.widget.ViewPager;

/**
 * Binds a TabPagerFragment into fragment_tabs: the tab bar's adapter, the pager's adapter and page
 * listener, and selectedTab as the pager's page. Dirty bits: 0x1 selectedTab changed, 0x2 fragment
 * replaced, 0x4 full rebind.
 */
public class FragmentTabsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id lookups, only tagged views fill the three slots that mapBindings returns.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final RecyclerView tabList;
    @NonNull
    public final ViewPager viewPager;
    /**
     * May be null. executeBindings then sets both adapters and the page listener to null and moves
     * the pager to page 0.
     */
    @Nullable
    protected TabPagerFragment mFragment;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x4 before any
     * binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentTabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 the root, 1 the tab bar, 2 the pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0, fragment.selectedTab.
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        // Each view's binding tag is cleared once its slot has been read, and the root gets its
        // own tag through setRootTag.
        this.tabList = (RecyclerView) bindings[1];
        this.tabList.setTag(null);
        this.viewPager = (ViewPager) bindings[2];
        this.viewPager.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so the pager gets null adapters and page 0 even if no fragment
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops pending 0x1 or 0x2 bits. That loses nothing, because 0x4
            // alone passes both the 0x7 and the 0x6 masks.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.fragment == variableId) {
            setFragment((TabPagerFragment) variable);
            return true;
        }
        return false;
    }

    public void setFragment(@Nullable TabPagerFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Lets observers of this binding's fragment property see the change. The views are only
        // updated in the rebind that follows.
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with field id BR._all counts. Any other notification returns false and marks
        // nothing.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are read and cleared in one locked step, so a setFragment during this pass sets
        // fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TabPagerFragment fragment = mFragment;
        ObservableInt fragmentSelectedTab = null;
        int fragmentSelectedTabGet = 0;

        // Example: a selectedTab change leaves 0x1, and 0x1 & 0x7 = 1, so the value is read.
        // Because 0x1 & 0x6 = 0, the adapters stay as they are.
        if ((dirtyFlags & 0x7L) != 0) {
            if (fragment != null) {
                // read fragment.selectedTab
                fragmentSelectedTab = fragment.selectedTab;
            }
            // Passing null unregisters slot 0. With a replaced fragment, the observer moves from
            // the old ObservableInt to the new one.
            updateRegistration(0, fragmentSelectedTab);
            if (fragmentSelectedTab != null) {
                // read fragment.selectedTab.get()
                fragmentSelectedTabGet = fragmentSelectedTab.get();
            }
        }
        // Runs only on a fragment change (0x2) or a full rebind (0x4). The fragment itself is the
        // page listener, and null clears it.
        if ((dirtyFlags & 0x6L) != 0) {
            this.tabList.setAdapter(fragment != null ? fragment.tabAdapter : null);
            this.viewPager.setAdapter(fragment != null ? fragment.pagerAdapter : null);
            this.viewPager.setOnPageChangeListener(fragment);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Applied after the adapters are set, so the index refers to pages of the current
            // pager adapter. With no fragment or no selectedTab, it is 0.
            this.viewPager.setCurrentItem(fragmentSelectedTabGet);
        }
    }
}
