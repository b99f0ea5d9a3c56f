/*
 * Fills the customer-service screen from a CustomerServiceViewModel: the QR image loads from the
 * model's URL, and a long press on it calls the model's saveQrcode. The telephone text is set, and
 * the call button gets click id 0. Nothing is observed, so the views change only after setModel or
 * invalidateAll raise a bit and executeBindings redoes every view.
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

import com.zaldelix.camera.viewmodel.CustomerServiceViewModel;
import com.lhl.databinding.BindData;
import com.lhl.image.BindUtil;

/**
 * Binds a CustomerServiceViewModel (variable 3) into the customer-service screen: the QR image
 * (long press saves it), the telephone and the call button. Dirty bits: 0x1 model replaced, 0x2
 * full rebind.
 */
public class ContactUsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView qrcodeImage;
    @NonNull
    public final TextView telephoneText;
    @NonNull
    public final TextView callButton;
    @Nullable
    protected CustomerServiceViewModel mModel;
    /**
     * Starts as all ones, and the constructor's invalidateAll narrows it to 0x2 before the first
     * pass.
     */
    private long mDirtyFlags = -1L;

    public ContactUsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    /**
     * Slots follow layout order: 0 root, 1 QR image, 2 telephone, 3 call button, with 0 observed
     * fields.
     */
    private ContactUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.qrcodeImage = (ImageView) bindings[1];
        this.qrcodeImage.setTag(null);
        this.telephoneText = (TextView) bindings[2];
        this.telephoneText.setTag(null);
        this.callButton = (TextView) bindings[3];
        this.callButton.setTag(null);
        ((View) bindings[0]).setTag(null);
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
            setModel((CustomerServiceViewModel) variable);
            return true;
        }
        return false;
    }

    public void setModel(@Nullable CustomerServiceViewModel model) {
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CustomerServiceViewModel model = mModel;
        String qrcodeUrl = null;
        String telephone = null;
        // The getters are read only while the model is non-null and a bit is set; otherwise both
        // stay null.
        if ((dirtyFlags & 0x3L) != 0 && model != null) {
            // read model.qrcodeUrl and model.telephone
            qrcodeUrl = model.getQrcodeUrl();
            telephone = model.getTelephone();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindUtil.loadImage(this.qrcodeImage, qrcodeUrl, null);
            // The method reference binds to the current model, so a new model needs the rebind
            // setModel requests. A null model removes the listener.
            this.qrcodeImage.setOnLongClickListener(model == null ? null : model::saveQrcode);
            // A null model gives null text here and a null URL to loadImage.
            TextViewBindingAdapter.setText(this.telephoneText, telephone);
            BindData.bindClick(this.callButton, model, 0);
        }
    }
}
