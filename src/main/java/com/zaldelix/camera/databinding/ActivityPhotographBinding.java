/*
 * Gives the camera screen's back, photo and album views their click handlers, all aimed at the
 * activity held as variable 1. No observable fields exist here, so a rebind comes only from
 * setActivity or invalidateAll. executeBindings rebinds all three clicks when either dirty bit is
 * set.
 */
package com.zaldelix.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lhl.databinding.BindData;
import com.zaldelix.base.ui.activities.BaseBitmapActivity;

/**
 * Binds the camera screen (variable 1): back (id 0), take a photo (id 1), album (id 2).
 * Dirty bits: 0x1 screen replaced, 0x2 full rebind.
 */
public class ActivityPhotographBinding extends ViewDataBinding {
    @NonNull
    private final View backView;
    @NonNull
    private final View cameraView;
    @NonNull
    private final View albumView;
    @Nullable
    protected BaseBitmapActivity mActivity;
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x2 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityPhotographBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    /**
     * Slots follow layout order: 0 root, 1 back, 2 camera, 3 album. The super call passes 0
     * because nothing is observed.
     */
    private ActivityPhotographBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.backView = (View) bindings[1];
        this.backView.setTag(null);
        this.cameraView = (View) bindings[2];
        this.cameraView.setTag(null);
        this.albumView = (View) bindings[3];
        this.albumView.setTag(null);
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
        if (1 == variableId) {
            setActivity((BaseBitmapActivity) variable);
            return true;
        }
        return false;
    }

    public void setActivity(@Nullable BaseBitmapActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(1) tells the binding's own listeners that variable 1 changed.
        // requestRebind schedules executeBindings rather than running it now.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered through updateRegistration, so no field change needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseBitmapActivity activity = mActivity;
        // 0x3 covers both bits. With a null activity, the three views are bound to a null target.
        if ((dirtyFlags & 0x3L) != 0) {
            BindData.bindClick(this.backView, activity, 0);
            BindData.bindClick(this.cameraView, activity, 1);
            BindData.bindClick(this.albumView, activity, 2);
        }
    }
}
