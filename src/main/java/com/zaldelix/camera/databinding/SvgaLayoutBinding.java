/*
 * Loads a GuideThirdFragment's guideFile path into an SVGA view whenever the fragment is replaced
 * or the binding is invalidated. There are only two dirty bits, 0x1 from setSvgaFragment and 0x2
 * from invalidateAll, and both pass the 0x3 mask, so every rebind reloads the file. guideFile is
 * read as a plain field and is not observed, so changing it on the same fragment takes effect only
 * after another setSvgaFragment or invalidateAll.
 */
package com.zaldelix.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SvgaLayoutBinding extends SvgaBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.zaldelix.base.widget.SVGA svgaView;

    private long mDirtyFlags = -1L;

    public SvgaLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: the root ConstraintLayout at index 0 and the SVGA view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SvgaLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.svgaView = (com.zaldelix.base.widget.SVGA) bindings[1];
        this.svgaView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 & 0x3 is not 0, so the first pass loads the file.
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
        // Only id 5 is accepted; a value that is not a GuideThirdFragment fails the cast.
        if (5 == variableId) {
            setSvgaFragment((com.zaldelix.camera.ui.fragments.GuideThirdFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSvgaFragment(@Nullable com.zaldelix.camera.ui.fragments.GuideThirdFragment SvgaFragment) {
        // 0x1 alone passes 0x3, so setting even the same fragment again reloads the file.
        this.mSvgaFragment = SvgaFragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldelix.camera.ui.fragments.GuideThirdFragment svgaFragment = mSvgaFragment;
        java.lang.String svgaFragmentGuideFile = null;


        if ((dirtyFlags & 0x3L) != 0) {


            // A null fragment leaves the path null, and SVGA.load is still called with it.
            if (svgaFragment != null) {
                // read svgaFragment.guideFile
                svgaFragmentGuideFile = svgaFragment.guideFile;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.zaldelix.base.widget.SVGA.load(this.svgaView, svgaFragmentGuideFile);
        }
    }
}
