/*
 * Writes one tab-bar entry: the item's name into the root TextView, and item.selected into that
 * view's selected state. setVariable with BR.item stores the item, sets bit 0x1 and requests a
 * rebind, and invalidateAll sets 0x2. executeBindings takes and clears the bits and writes both
 * values when either bit is set. No observable fields are tracked, so a change made inside an item
 * shows only after the item is set again or the binding is invalidated.
 */
package com.zaldelix.effect.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import Adapters.CategoryTabAdapter;

import com.zaldelix.effect.BR;

/**
 * Binds a tab of the tab bar: its name, and its selected state to the text's selected state.
 * Dirty bits: 0x1 item replaced, 0x2 full rebind.
 */
public class ItemCategoryTabBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameView;
    @Nullable
    protected CategoryTabAdapter.TabItem mItem;
    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces that with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemCategoryTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, the root TextView, with no included layouts and no id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemCategoryTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.nameView = (TextView) bindings[0];
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces pending bits. 0x2 still passes the 0x3 mask, so both the text
            // and the selected state are rewritten.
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
        if (BR.item == variableId) {
            // There is no typed setter, so this branch is the only place the item is stored. Any
            // other variable id returns false and changes nothing.
            this.mItem = (CategoryTabAdapter.TabItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.item);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never marks bits.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryTabAdapter.TabItem item = mItem;
        // With a null item, the text is set to null and the view is deselected.
        if ((dirtyFlags & 0x3L) != 0) {
            // read item.name, item.selected
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, item != null ? item.name : null);
            this.nameView.setSelected(item != null && item.selected);
        }
    }
}
