/*
 * Shows a Config.Background's effect string as an image: the binding maps the root
 * ConstraintLayout and one ImageView, then loads the image through BindUtil.loadImage with the
 * shared ImageTransforms.transform. setBackground and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later copies and clears those flags under the object lock and
 * reapplies the image if either bit was set. setVariable routes the generic variable id to
 * setBackground.
 */
package com.zaldelix.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldelix.base.utils.ImageTransforms;
import com.lhl.image.BindUtil;
import com.lhl.image.transform.ITransform;

public class BackgroundBindingImpl extends BackgroundBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView imageView;


    static {
        // Both stay null, so mapBindings gets no included layouts and no extra id table.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public BackgroundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 is the root layout and slot 1 the image view,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BackgroundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags used to locate each view once that view is captured.
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        // invalidateAll runs last so bit 1 is set. The first executeBindings then loads the image
        // even if setBackground is never called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bit. This loses nothing, because
                // bit 1 alone passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from any set or invalidate until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3, the id setBackground notifies with, is recognised. Any other id returns false
        // and leaves the binding untouched. A non-null value of another type throws
        // ClassCastException at the cast.
        if (3 == variableId) {
            setBackground((com.zaldelix.camera.model.Config.Background) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackground(@Nullable com.zaldelix.camera.model.Config.Background Background) {
        // The field is written before the lock is taken; only the flag update is synchronised.
        this.mBackground = Background;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and this never triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setBackground that arrives mid-bind marks
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldelix.camera.model.Config.Background background = this.mBackground;
        java.lang.String backgroundEffect = null;
        ITransform transform = null;
        // After construction the flags are 0x2, and 0x2 & 0x3 = 2, so the image loads. After
        // setBackground on a clean binding they are 0x1, which also passes. A null background
        // leaves backgroundEffect null, and that null is still handed to loadImage along with the
        // transform.
        if ((dirtyFlags & 0x3L) != 0) {
            transform = ImageTransforms.transform;
            if (background != null) {
                backgroundEffect = background.effect;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindUtil.loadImage(this.imageView, backgroundEffect, transform);
        }
    }
    // dirty flags: bit 0 (0x1L) the variable changed, bit 1 (0x2L) a full rebind was requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
