/*
 * Drives a refund list screen from a Refund object. Its adapter goes to the recycler view, and its
 * isEmpty observable decides which of the list and the empty layout is visible. The two views are
 * always set to opposite visibility. setRefund marks 0x2, an isEmpty change marks 0x1, and
 * invalidateAll marks 0x4. executeBindings takes a snapshot of these bits, clears them and updates
 * only what they touch. The constructor looks up four views, passes the title bar to the base
 * class and asks for a first full bind.
 */
package com.zaldelix.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.camera.BR;

public class RefundListBinding extends RefundListBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // This id has no binding expression. It takes slot 3, the title bar handed to the base
        // class.
        sViewsWithIds.put(2131296399, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    private final com.lhl.databinding.widget.RecyclerView recyclerView;
    @NonNull
    private final android.widget.LinearLayout emptyLayout;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public RefundListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RefundListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for isEmpty.
        super(bindingComponent, root, 1
                , (com.zaldelix.camera.widget.CommonTitleBar) bindings[3]
        );
        // Slot 0 is the root. Slots 1 and 2 carry expressions, so their binding tags are cleared
        // once the views are found.
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.recyclerView = (com.lhl.databinding.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.emptyLayout = (android.widget.LinearLayout) bindings[2];
        this.emptyLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone passes both the 0x7 and 0x6 masks, so the adapter and both visibilities
            // are refreshed.
            mDirtyFlags = 0x4L;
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
        // Id 1 matches the id setRefund passes to notifyPropertyChanged. Other ids return false.
        if (1 == variableId) {
            setRefund((com.zaldelix.camera.ui.activities.Refund) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRefund(@Nullable com.zaldelix.camera.ui.activities.Refund Refund) {
        this.mRefund = Refund;
        synchronized (this) {
            // A null Refund sets a null adapter. isEmpty then reads as false, so the list is shown
            // and the empty layout is hidden.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRefundIsEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRefundIsEmpty(androidx.databinding.ObservableBoolean RefundIsEmpty, int fieldId) {
        // Only BR._all marks 0x1. Returning true makes the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change during this pass triggers a new
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean refundIsEmpty = null;
        com.zaldelix.camera.ui.activities.Refund refund = mRefund;
        int refundIsEmptyViewINVISIBLEViewVISIBLE = 0;
        int refundIsEmptyViewVISIBLEViewINVISIBLE = 0;
        boolean refundIsEmptyGet = false;
        com.zaldelix.camera.ui.adapter.RefundAdapter refundAdapter = null;

        // For example, isEmpty becoming true sets only 0x1. This block yields INVISIBLE for the
        // list and VISIBLE for the empty layout. The adapter block is skipped because only 0x2 or
        // 0x4 reload it.
        if ((dirtyFlags & 0x7L) != 0) {


                if (refund != null) {
                    // read Refund.isEmpty
                    refundIsEmpty = refund.isEmpty;
                }
                // Moves the slot-0 listener to the current Refund's isEmpty, or clears it when
                // there is none.
                updateRegistration(0, refundIsEmpty);

                if (refundIsEmpty != null) {
                    // read Refund.isEmpty.get()
                    refundIsEmptyGet = refundIsEmpty.get();
                }
            if((dirtyFlags& 0x7L)!=0) {
                if (refundIsEmptyGet) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }


                // read Refund.isEmpty ? View.INVISIBLE : View.VISIBLE
                refundIsEmptyViewINVISIBLEViewVISIBLE = (refundIsEmptyGet) ? (View.INVISIBLE) : (View.VISIBLE);
                // read Refund.isEmpty ? View.VISIBLE : View.INVISIBLE
                refundIsEmptyViewVISIBLEViewINVISIBLE = (refundIsEmptyGet) ? (View.VISIBLE) : (View.INVISIBLE);

        }
        // adapter is read without being observed. A new adapter on the same Refund appears only
        // after setRefund or invalidateAll.
        if ((dirtyFlags & 0x6L) != 0) {

                // read Refund.adapter
                refundAdapter = (((dirtyFlags & 0x6L) != 0) && (refund != null)) ? refund.adapter : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.recyclerView.setAdapter(refundAdapter);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // INVISIBLE rather than GONE keeps the hidden view's space reserved in the layout.
            this.recyclerView.setVisibility(refundIsEmptyViewINVISIBLEViewVISIBLE);
            this.emptyLayout.setVisibility(refundIsEmptyViewVISIBLEViewINVISIBLE);
        }
    }
}
