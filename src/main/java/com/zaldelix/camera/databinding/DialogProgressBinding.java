package com.zaldelix.camera.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldelix.camera.ui.dialogs.ProgressDialog;

/**
 * Binds a ProgressDialog (variable 4): its progress text, observed. Dirty bits: 0x1
 * progressText changed, 0x2 dialog replaced, 0x4 full rebind.
 */
public class DialogProgressBinding extends ViewDataBinding {
    @NonNull
    public final TextView progressText;
    @Nullable
    protected ProgressDialog mDialog;
    private long mDirtyFlags = -1L;

    public DialogProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private DialogProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.progressText = (TextView) bindings[1];
        this.progressText.setTag(null);
        ((View) bindings[0]).setTag(null);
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
        if (4 == variableId) {
            setDialog((ProgressDialog) variable);
            return true;
        }
        return false;
    }

    public void setDialog(@Nullable ProgressDialog dialog) {
        this.mDialog = dialog;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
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
        ProgressDialog dialog = mDialog;
        String text = null;
        if ((dirtyFlags & 0x7L) != 0) {
            // read dialog.progressText.get()
            ObservableField<String> field = dialog != null ? dialog.progressText : null;
            updateRegistration(0, field);
            text = field != null ? field.get() : null;
            TextViewBindingAdapter.setText(this.progressText, text);
        }
    }
}
