/*
 * Puts a TabAdapter.TabItem's title into the layout's single TextView and sets that view's
 * selected state from item.selected. setItem and setVariable store the item and set bit 0x1, and
 * invalidateAll sets 0x2. Each of them requests a rebind. executeBindings takes and clears the
 * bits under the lock, then writes both values whenever either bit is set. No fields inside the
 * item are observed, so changes to them appear only when the item is set again or the binding is
 * invalidated.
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
 * Shows item.title and marks the view selected by item.selected.
 */
public class ItemEffectTabBindingImpl extends ItemEffectTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id lookups, so the one slot is filled by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    /**
     * All bits are set at first, and the constructor's invalidateAll reduces them to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemEffectTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemEffectTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues a first pass, so the view shows a null title and is deselected until an item is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops pending bits. That is harmless, since 0x2 alone passes the 0x3
                // mask.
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
        if (BR.item == variableId) {
            setItem((Adapters.TabAdapter.TabItem) variable);
        }
        else {
            // Other ids return false and change nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Adapters.TabAdapter.TabItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2 bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no notification marks bits here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared in one locked step, so a concurrent setItem is
            // deferred to the next pass, not dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Adapters.TabAdapter.TabItem item = mItem;
        java.lang.String itemTitle = null;
        boolean itemSelected = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // For a null item, the title stays null and selected stays false.
                if (item != null) {
                    // read item.title
                    itemTitle = item.title;
                    // read item.selected
                    itemSelected = item.selected;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemTitle);
            // Written on every pass together with the title, so a reused view never keeps an
            // earlier item's selected state.
            this.mboundView0.setSelected(itemSelected);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
