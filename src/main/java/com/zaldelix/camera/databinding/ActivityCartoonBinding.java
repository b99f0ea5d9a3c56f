/*
 * Data binding for the cartoon result screen: it takes a Cartoon as variable 1. On each rebind it
 * loads the Cartoon's filePath into the image and hands the back and save views to BindData with
 * the Cartoon and a click id. Changes are tracked as bits in mDirtyFlags under the binding's lock:
 * setters and invalidateAll set bits and request a rebind, and executeBindings takes and clears
 * them in one step. No observable fields are watched, so later changes to filePath show only after
 * setCartoon or invalidateAll.
 */
package com.zaldelix.camera.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lhl.databinding.BindData;
import com.lhl.image.BindUtil;
import com.zaldelix.camera.ui.activities.Cartoon;

/**
 * Binds a Cartoon (variable 1): back (id 0), its image file, save (id 1).
 * Dirty bits: 0x1 cartoon replaced, 0x2 full rebind.
 */
public class ActivityCartoonBinding extends ViewDataBinding {
    @NonNull
    private final View backView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    private final View saveView;
    @Nullable
    protected Cartoon mCartoon;
    private long mDirtyFlags = -1L;

    public ActivityCartoonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at index 0, then back, image and save at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ActivityCartoonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.backView = (View) bindings[1];
        this.backView.setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        this.saveView = (View) bindings[3];
        this.saveView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: the full-rebind bit alone is enough, because
            // executeBindings tests a mask covering both bits.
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
        if (1 == variableId) {
            setCartoon((Cartoon) variable);
            return true;
        }
        return false;
    }

    public void setCartoon(@Nullable Cartoon cartoon) {
        this.mCartoon = cartoon;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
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
        Cartoon cartoon = mCartoon;
        // Either bit applies everything. A null Cartoon loads a null path and binds the clicks to
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            // read cartoon.filePath
            BindUtil.loadImage(this.imageView, cartoon != null ? cartoon.filePath : null, null);
            BindData.bindClick(this.backView, cartoon, 0);
            BindData.bindClick(this.saveView, cartoon, 1);
        }
    }
}
