/*
 * Holds the root FrameLayout and the button found by mapBindings and binds the click listener to
 * the button. setClick and invalidateAll set dirty bits and request a rebind. executeBindings
 * takes and clears the bits under the lock, then binds the listener when either bit is set.
 */
package com.zaldelix.crop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cszy.crop.BR;
import com.lhl.databinding.BindData;

/**
 * Binds the pick screen: a click on the button in slot 1 goes to click.onClick(0). Dirty bits:
 * 0x1 click replaced, 0x2 full rebind.
 */
public class ActivityPickBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @Bindable
    protected BindData.OnClickListener mClick;
    /**
     * Starts with every bit set, so a binding is pending from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityPickBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 the root layout, 1 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityPickBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Tags are cleared after mapping so the layout's binding tags do not stay on the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which also drops a pending 0x1, but 0x2 alone rebinds
            // everything anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((BindData.OnClickListener) variable);
        } else {
            // Unknown variable ids return false so the caller can tell the variable does not
            // belong to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    public void setClick(@Nullable BindData.OnClickListener click) {
        this.mClick = click;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Nullable
    public BindData.OnClickListener getClick() {
        return mClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound (field count 0), so there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindData.OnClickListener click = mClick;

        // Either bit rebinds the click; e.g. setClick right after construction leaves 0x2 | 0x1 =
        // 0x3, and one pass binds the latest listener with id 0.
        if ((dirtyFlags & 0x3L) != 0) {
            BindData.bindClick(this.mboundView1, click, 0);
        }
    }
}
