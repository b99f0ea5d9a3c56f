/*
 * Fills the refund result screen from a RefundResult. It sets the message text, an image chosen by
 * success or failure, and an action view that is visible only when the refund did not succeed. No
 * value here is observable, so changes inside RefundResult show only after setRefundResult (bit
 * 0x1) or invalidateAll (bit 0x2). executeBindings then takes a snapshot of the flags, clears them
 * and rebinds all four view settings together.
 */
package com.zaldelix.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lhl.databinding.BindData;

public class RefundResultItemBinding extends RefundResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // This id has no binding expression. It takes slot 4, the title bar passed to the base
        // class.
        sViewsWithIds.put(2131296399, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public RefundResultItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RefundResultItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, because refundResult and refundSuccess are read directly as
        // fields. This is why onFieldChange below returns false.
        super(bindingComponent, root, 0
                , (com.zaldelix.camera.widget.CommonTitleBar) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.actionView.setTag(null);
        this.imageView.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 passes the 0x3 mask, so a full rebind refreshes every view setting.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 matches the id setRefundResult passes to notifyPropertyChanged. Other ids return
        // false.
        if (1 == variableId) {
            setRefundResult((com.zaldelix.camera.ui.activities.RefundResult) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRefundResult(@Nullable com.zaldelix.camera.ui.activities.RefundResult RefundResult) {
        this.mRefundResult = RefundResult;
        synchronized (this) {
            // A null RefundResult passes a null message to setText, picks the icon for a failed
            // refund and shows the action view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is no field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the flags under the lock, so a change during this pass gets
        // its own rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int refundResultRefundSuccessViewINVISIBLEViewVISIBLE = 0;
        int refundResultRefundSuccessIcon = 0;
        com.zaldelix.camera.ui.activities.RefundResult refundResult = mRefundResult;
        java.lang.String refundResultRefundResult = null;
        boolean refundResultRefundSuccess = false;

        // Both bits lead to the same work, so there is no partial update. For example,
        // refundSuccess true gives the success icon and INVISIBLE for the action view, which hides
        // it but keeps its space.
        if ((dirtyFlags & 0x3L) != 0) {


                if (refundResult != null) {
                    // read RefundResult.refundResult
                    refundResultRefundResult = refundResult.refundResult;
                    // read RefundResult.refundSuccess
                    refundResultRefundSuccess = refundResult.refundSuccess;
                }
            if((dirtyFlags& 0x3L)!=0) {
                if (refundResultRefundSuccess) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

                if((dirtyFlags& 0x3L)!=0) {
                    if (refundResultRefundSuccess) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }


                // icon for a successful or a failed refund
                refundResultRefundSuccessIcon = (refundResultRefundSuccess) ? (2131558437) : (2131558436);
                // read RefundResult.refundSuccess ? View.INVISIBLE : View.VISIBLE
                refundResultRefundSuccessViewINVISIBLEViewVISIBLE = (refundResultRefundSuccess) ? (View.INVISIBLE) : (View.VISIBLE);

        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindData.bindSrc(this.imageView, refundResultRefundSuccessIcon);
            this.actionView.setVisibility(refundResultRefundSuccessViewINVISIBLEViewVISIBLE);
            // The click target is bound to the current RefundResult whether or not the action view
            // is visible.
            BindData.bindClick(this.actionView,refundResult, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, refundResultRefundResult);
        }
    }
}
