/*
 * Connects an AllAge to its screen: a formatted age text, an image loaded from a URL, clicks for
 * home, save and six age buttons, and the seek bar's change listener. The age and imageUrl
 * observables are registered as local fields 0 and 1. Their changes, and setAllAge, raise bits in
 * mDirtyFlags. executeBindings takes and clears the bits and redoes only the views they cover, and
 * bit 0x8, a full rebind, is part of every mask.
 */
package com.zaldelix.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lhl.databinding.BindData;
import com.lhl.image.BindUtil;
import com.zaldelix.camera.BR;

public class AllAgeBindingImpl extends AllAgeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by resource id instead of binding tags, and each value is the slot
        // mapBindings puts that guideline in.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zaldelix.camera.R.id.guideline1, 12);
        sViewsWithIds.put(com.zaldelix.camera.R.id.guideline2, 13);
        sViewsWithIds.put(com.zaldelix.camera.R.id.guideline3, 14);
        sViewsWithIds.put(com.zaldelix.camera.R.id.guideline4, 15);
        sViewsWithIds.put(com.zaldelix.camera.R.id.guideline5, 16);
        sViewsWithIds.put(com.zaldelix.camera.R.id.guideline6, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final View mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * The age buttons in layout order; button i selects with id i + 2.
     */
    @NonNull
    private final View[] ageButtons = new View[6];

    public AllAgeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 root, 1 home, 2 save, 3 image, 4 age text, 5 seek bar, 6..11 age buttons,
        // 12..17 guidelines (by id)
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 12 to 17 hold the guidelines, 5 the seek bar and 4 the age text, passed on in that
     * order.
     */
    private AllAgeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 allAge.age, 1 allAge.imageUrl.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.SeekBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.ageText.setTag(null);
        this.seekBar.setTag(null);
        // Slots 6 to 11 become ageButtons[0..5] in layout order, which the click ids depend on.
        for (int i = 0; i < ageButtons.length; i++) {
            ageButtons[i] = (View) bindings[6 + i];
            ageButtons[i].setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (1 == variableId) {
            setAllAge((com.zaldelix.camera.ui.activities.AllAge) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAllAge(@Nullable com.zaldelix.camera.ui.activities.AllAge AllAge) {
        this.mAllAge = AllAge;
        synchronized(this) {
            // 0x4 is in masks 0xd, 0xe and 0xc, so a new AllAge rebinds every view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local ids 0 and 1 are registered, so the shift gives 0x1 for age or 0x2 for
        // imageUrl. Events naming a single property are refused.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // local field 0 (age) sets 0x1, local field 1 (imageUrl) sets 0x2
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock keeps a change that arrives mid-binding as a fresh bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.zaldelix.camera.ui.activities.AllAge allAge = mAllAge;
        androidx.databinding.ObservableInt allAgeAge = null;
        androidx.databinding.ObservableField<java.lang.String> allAgeImageUrl = null;

        // An age change (0x1) runs only this block, because 0x1 misses the 0xe and 0xc masks.
        if ((dirtyFlags & 0xdL) != 0) {
            // read allAge.age
            allAgeAge = allAge != null ? allAge.age : null;
            updateRegistration(0, allAgeAge);
            // When AllAge or its age is null, the text is left as it was. For age 30, the text is
            // the photo_age_format string filled with 30.
            if (allAgeAge != null) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ageText,
                        getRoot().getContext().getString(com.zaldelix.camera.R.string.photo_age_format, allAgeAge.get()));
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // read allAge.imageUrl
            allAgeImageUrl = allAge != null ? allAge.imageUrl : null;
            updateRegistration(1, allAgeImageUrl);
            // A URL change (0x2) reaches only this block. A null AllAge or URL passes null to
            // loadImage.
            BindUtil.loadImage(this.mboundView3, allAgeImageUrl != null ? allAgeImageUrl.get() : null, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindData.bindClick(this.mboundView1, allAge, 0);
            BindData.bindClick(this.mboundView2, allAge, 1);
            for (int i = 0; i < ageButtons.length; i++) {
                // Button i gets id i + 2 so ids 0 and 1 stay with home and save: the first age
                // button is 2, the sixth is 7.
                BindData.bindClick(ageButtons[i], allAge, i + 2);
            }
            // AllAge itself serves as the seek bar listener, and a null AllAge leaves the seek bar
            // with no listener.
            this.seekBar.setOnSeekBarChangeListener(allAge);
        }
    }
    // dirty flags: 0x1 allAge.age, 0x2 allAge.imageUrl, 0x4 allAge, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
