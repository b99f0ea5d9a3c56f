/*
 * Shows one hairstyle in a list item: its image through BindUtil.loadImage with the shared
 * ChangeHairModel.transform, its name as text, and the root's selected state from model.select.
 * setModel, or setVariable with id 3, stores the model, sets dirty bit 0x1 and requests a rebind.
 * executeBindings takes and clears the bits under the lock. When 0x1 or 0x2 is set, it rewrites
 * all three views.
 */
package com.zaldelix.camera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lhl.image.BindUtil;
import com.zaldelix.camera.model.ChangeHairModel;

/**
 * Binds a hairstyle (variable 3): its image, its name, and the item marked while selected.
 * Dirty bits: 0x1 model replaced, 0x2 full rebind.
 */
public class ItemChangeHairBinding extends ViewDataBinding {
    @NonNull
    private final View rootLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView nameView;
    @Nullable
    protected ChangeHairModel mModel;
    /**
     * Starts at -1 with all bits set. The constructor's invalidateAll replaces it with 0x2 before
     * the first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemChangeHairBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 is the image and 2 is the name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemChangeHairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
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
            // The cast throws ClassCastException for a non-null value that is not a
            // ChangeHairModel, before anything is stored.
            setModel((ChangeHairModel) variable);
            return true;
        }
        return false;
    }

    public void setModel(@Nullable ChangeHairModel model) {
        this.mModel = model;
        synchronized (this) {
            // ORs rather than assigns, so a pending full-rebind bit survives. Either bit leads to
            // the same full update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
        // Read once into a local, so all three views in this pass use the same model reference.
        ChangeHairModel model = mModel;
        if ((dirtyFlags & 0x3L) != 0) {
            BindUtil.loadImage(this.imageView, model != null ? model.src : null, ChangeHairModel.transform);
            TextViewBindingAdapter.setText(this.nameView, model != null ? model.name : null);
            // With a null model the image and name get null, and the item is shown unselected
            // because the && short-circuits to false.
            this.rootLayout.setSelected(model != null && model.select);
        }
    }
}
