/*
 * Connects a ProgressDialog (variable 4) to the progress dialog layout: the animation view loads
 * the dialog's animFile, and the text view follows the dialog's progressText observable.
 * setVariable and onFieldChange raise bits in mDirtyFlags under a lock. executeBindings takes and
 * clears them. It redoes the text on any bit but loads the animation only when the dialog is
 * replaced or a full rebind is requested.
 */
package com.zaldelix.camera.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.base.widget.SVGA;
import com.zaldelix.camera.BR;
import com.zaldelix.camera.ui.dialogs.ProgressDialog;

/**
 * Binds a ProgressDialog (variable 4) into dialog_progress: its animation and its progress text.
 * Dirty bits: 0x1 progressText changed, 0x2 dialog replaced, 0x4 full rebind.
 */
public class DialogProgressBinding extends ViewDataBinding {

    @NonNull
    public final SVGA svgaView;
    @NonNull
    public final TextView progressView;
    @Nullable
    protected ProgressDialog mDialog;
    /**
     * Starts as all ones, and the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public DialogProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 the root, 1 the animation, 2 the progress text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private DialogProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0, dialog.progressText.
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        this.svgaView = (SVGA) bindings[1];
        this.svgaView.setTag(null);
        this.progressView = (TextView) bindings[2];
        this.progressView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 matches both masks 0x7 and 0x6, so a full rebind sets the text and loads the
            // animation.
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
        if (4 == variableId) {
            this.mDialog = (ProgressDialog) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other local id, or an event for a single property instead of BR._all, is ignored.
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
            // Clearing under the same lock keeps a change that comes in mid-binding as a bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        ProgressDialog dialog = mDialog;
        ObservableField<String> dialogProgressText = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (dialog != null) {
                // read dialog.progressText
                dialogProgressText = dialog.progressText;
            }
            // Registering id 0 on the current progressText, or on null with no dialog, moves the
            // listener so later changes reach onFieldChange.
            updateRegistration(0, dialogProgressText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressView, dialogProgressText != null ? dialogProgressText.get() : null);
        }
        // A progress text change sets only 0x1, which misses 0x6, so the animation is not loaded
        // again on each update. A null dialog passes a null file.
        if ((dirtyFlags & 0x6L) != 0) {
            // read dialog.animFile
            SVGA.load(this.svgaView, dialog != null ? dialog.animFile : null);
        }
    }
}
