/*
 * Binding for the effect item layout, whose single bound view is the list exposed as listView.
 * setVariable stores the fragment, marks it dirty and requests a rebind, and executeBindings
 * passes the fragment's adapter to the list. Nothing is observed, so a later change of the adapter
 * field shows only after the fragment is set again or invalidateAll runs.
 */
package com.zaldelix.effect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.effect.BR;
import com.zaldelix.effect.ui.fragments.EffectItemFragment;
import com.lhl.databinding.widget.RecyclerView;

/**
 * Binds an EffectItemFragment's adapter into fragment_effect_item, whose root is the list. Dirty bits:
 * 0x1 fragment replaced, 0x2 full rebind.
 */
public class FragmentEffectItemBinding extends ViewDataBinding {

    /**
     * Taken from bindings[0], the one view the constructor asks mapBindings for.
     */
    @NonNull
    public final RecyclerView listView;
    @Nullable
    protected EffectItemFragment mFragment;
    private long mDirtyFlags = -1L;

    public FragmentEffectItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private FragmentEffectItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots, so onFieldChange has nothing to handle and returns
        // false.
        super(bindingComponent, root, 0);
        this.listView = (RecyclerView) bindings[0];
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // There is no separate setter here; any other id returns false and changes nothing, and a
        // value that is not an EffectItemFragment fails the cast.
        if (BR.fragment == variableId) {
            this.mFragment = (EffectItemFragment) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.fragment);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Either bit leads to the same step; with no fragment the list gets a null adapter,
        // clearing the previous one.
        if ((dirtyFlags & 0x3L) != 0) {
            // read fragment.adapter
            this.listView.setAdapter(mFragment != null ? mFragment.adapter : null);
        }
    }
}
