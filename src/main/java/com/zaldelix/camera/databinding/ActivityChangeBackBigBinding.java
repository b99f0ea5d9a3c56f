/*
 * Data binding for the large background preview: it takes a ChangeBackBig as variable 1 and shows
 * the effect image of its observable background. It passes the back and replace clicks to
 * BindData. The background field is registered as local observable 0, so setting a new Background
 * reaches onFieldChange, marks bit 0x1 and reloads only the image. Replacing the screen object
 * sets 0x2 and redoes everything.
 */
package com.zaldelix.camera.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.lhl.databinding.BindData;
import com.lhl.image.BindUtil;
import com.zaldelix.camera.BR;
import com.zaldelix.camera.model.Config;
import com.zaldelix.camera.ui.activities.ChangeBackBig;

/**
 * Binds a ChangeBackBig (variable 1): back (id 0), the chosen background's preview, replace
 * (id 1). Dirty bits: 0x1 background changed, 0x2 changeBackBig replaced, 0x4 full rebind.
 */
public class ActivityChangeBackBigBinding extends ViewDataBinding {
    @NonNull
    private final View backView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    private final View replaceView;
    @Nullable
    protected ChangeBackBig mChangeBackBig;
    private long mDirtyFlags = -1L;

    public ActivityChangeBackBigBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, back, image and replace, in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ActivityChangeBackBigBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, used by the background field.
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        this.backView = (View) bindings[1];
        this.backView.setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        this.replaceView = (View) bindings[3];
        this.replaceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
            setChangeBackBig((ChangeBackBig) variable);
            return true;
        }
        return false;
    }

    public void setChangeBackBig(@Nullable ChangeBackBig changeBackBig) {
        this.mChangeBackBig = changeBackBig;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // ObservableField.set reports fieldId 0 (BR._all), so every set of the background passes
        // this test.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangeBackBig changeBackBig = mChangeBackBig;
        // The mask 0x7 covers all three bits. For example, background.set(x) leaves the flags at
        // 0x1: 0x1 & 0x7 is non-zero, so the image reloads, and 0x1 & 0x6 is zero, so the clicks
        // are left alone.
        if ((dirtyFlags & 0x7L) != 0) {
            // read changeBackBig.background.get().effect
            ObservableField<Config.Background> background = changeBackBig != null ? changeBackBig.background : null;
            // Registering here moves the listener to the current field, or drops it when the
            // screen object is null, so an old field stops causing rebinds.
            updateRegistration(0, background);
            Config.Background value = background != null ? background.get() : null;
            BindUtil.loadImage(this.imageView, value != null ? value.effect : null, null);
        }
        // The clicks depend only on the screen object, so a background change alone skips them.
        if ((dirtyFlags & 0x6L) != 0) {
            BindData.bindClick(this.backView, changeBackBig, 0);
            BindData.bindClick(this.replaceView, changeBackBig, 1);
        }
    }
}
