/*
 * Shows one special effect in a list item: its SVGA animation from svgaPath and its name as text.
 * setVariable with id 3 casts and stores the effect, sets dirty bit 0x1 and requests a rebind, and
 * invalidateAll sets 0x2. executeBindings takes and clears the bits under the lock. When either
 * bit is set, it loads the animation and sets the name, passing null to both when no effect is
 * set.
 */
package com.zaldelix.camera.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.base.widget.SVGA;
import com.zaldelix.camera.model.Config;

/**
 * Binds a home special effect (variable 3) into item_special_effect: its animation and its name.
 * Dirty bits: 0x1 effect replaced, 0x2 full rebind.
 */
public class ItemSpecialEffectBinding extends ViewDataBinding {

    @NonNull
    public final SVGA svgaView;
    @NonNull
    public final TextView nameView;
    @Nullable
    protected Config.SpecialEffect mSpecialEffect;
    /**
     * All bits stay set until the constructor's invalidateAll assigns 0x2, so the first pass
     * always binds.
     */
    private long mDirtyFlags = -1L;

    public ItemSpecialEffectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 the root, 1 the animation, 2 the name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemSpecialEffectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields: the effect's fields are read plainly. A change to svgaPath
        // or name on the same object shows only after setVariable or invalidateAll.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.svgaView = (SVGA) bindings[1];
        this.svgaView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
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
        if (3 == variableId) {
            // A non-null value of another type makes this cast throw ClassCastException before any
            // flag is set.
            this.mSpecialEffect = (Config.SpecialEffect) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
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
        Config.SpecialEffect specialEffect = mSpecialEffect;
        // Example: a setVariable after the first pass leaves 0x1, and 0x1 & 0x3 = 0x1, so both
        // views are rewritten even if only the name differs.
        if ((dirtyFlags & 0x3L) != 0) {
            // read specialEffect.svgaPath, specialEffect.name
            SVGA.load(this.svgaView, specialEffect != null ? specialEffect.svgaPath : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, specialEffect != null ? specialEffect.name : null);
        }
    }
}
