/*
 * Binds one EffectImageListFragment into the single grid view of its layout. setFragment or
 * setVariable stores the fragment, sets dirty bit 0x1 and requests a rebind, and executeBindings
 * reads fragment.imageAdapter and gives it to the grid. Nothing is observed, so a new imageAdapter
 * on the same fragment appears only after another setFragment or invalidateAll.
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
 * Shows fragment.imageAdapter in the grid.
 */
public class FragmentPagerListBindingImpl extends FragmentPagerListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.lhl.databinding.widget.RecyclerView mboundView0;

    /**
     * Bit 0x1 is a new fragment and 0x2 a full rebind; invalidateAll in the constructor replaces
     * this start value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPagerListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FragmentPagerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local field slots, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.lhl.databinding.widget.RecyclerView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
        // Other variable ids return false and leave the binding as it was.
        if (BR.fragment == variableId) {
            setFragment((com.zaldelix.effect.ui.fragments.EffectImageListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.zaldelix.effect.ui.fragments.EffectImageListFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock lets a change during the pass set bits for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldelix.effect.ui.fragments.EffectImageListFragment fragment = mFragment;
        Adapters.ImageListAdapter fragmentImageAdapter = null;

        // Either bit needs the same work, so imageAdapter is read whenever anything is dirty; a
        // null fragment passes null to the grid and drops the old adapter.
        if ((dirtyFlags & 0x3L) != 0) {

                if (fragment != null) {
                    // read fragment.imageAdapter
                    fragmentImageAdapter = fragment.imageAdapter;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setAdapter(fragmentImageAdapter);
        }
    }
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
