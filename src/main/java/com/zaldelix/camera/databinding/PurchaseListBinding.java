/*
 * Drives a purchase list screen from a PurchaseRecord: the record's adapter feeds the
 * RecyclerView, and its observable emptyState decides whether the list or the empty layout is
 * shown. Three dirty bits track the inputs: 0x1 for an emptyState change, 0x2 for a replaced
 * record and 0x4 for a full invalidate. setPurchaseRecord and the emptyState observer OR these
 * bits in under the lock and request a rebind. executeBindings drains the bits and applies only
 * the updates whose mask matches. The title bar is looked up by id and handed to the base class,
 * while the other three views are kept privately.
 */
package com.zaldelix.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldelix.camera.BR;
import com.zaldelix.camera.R;

public class PurchaseListBinding extends PurchaseListBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // R.id.title_bar maps to array index 3, the slot passed to the base constructor. The three
        // tagged views fill slots 0 to 2, which gives the count of 4 below.
        sViewsWithIds.put(R.id.title_bar, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.lhl.databinding.widget.RecyclerView recyclerView;
    @NonNull
    private final android.widget.LinearLayout emptyLayout;

    /**
     * Starts at -1, then the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public PurchaseListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PurchaseListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 is used because emptyState is the only observable, registered
        // in slot 0.
        super(bindingComponent, root, 1
        , (com.zaldelix.camera.widget.CommonTitleBar) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (com.lhl.databinding.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.emptyLayout = (android.widget.LinearLayout) bindings[2];
        this.emptyLayout.setTag(null);
        setRootTag(root);
        // 0x4 passes both masks, 0x7 and 0x6, so the first pass sets the adapter and both
        // visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Id 1 is the only accepted variable; any other id returns false, and a value of the wrong
        // type fails the cast.
        if (1 == variableId) {
            setPurchaseRecord((com.zaldelix.camera.ui.activities.PurchaseRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPurchaseRecord(@Nullable com.zaldelix.camera.ui.activities.PurchaseRecord PurchaseRecord) {
        // 0x2 passes both 0x7 and 0x6, so a new record rebinds the adapter, re-registers
        // emptyState and recomputes both visibilities.
        this.mPurchaseRecord = PurchaseRecord;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePurchaseRecordEmptyState((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePurchaseRecordEmptyState(androidx.databinding.ObservableBoolean PurchaseRecordEmptyState, int fieldId) {
        // Only BR._all notifications set 0x1. Since 0x1 & 0x6 = 0, an emptyState toggle changes
        // visibility without touching the adapter.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes that arrive while the views are
        // updated set new bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldelix.camera.ui.activities.PurchaseRecord purchaseRecord = mPurchaseRecord;
        int recyclerViewVisibility = 0;
        com.zaldelix.camera.ui.adapter.PurchaseRecordAdapter purchaseRecordAdapter = null;
        androidx.databinding.ObservableBoolean purchaseRecordEmptyState = null;
        int emptyLayoutVisibility = 0;
        boolean purchaseRecordEmptyStateGet = false;

        if ((dirtyFlags & 0x7L) != 0) {

                    // read purchaseRecord.emptyState
                    purchaseRecordEmptyState = purchaseRecord != null ? purchaseRecord.emptyState : null;
                    // Registering a null observable, from no record or a record without
                    // emptyState, clears slot 0, so a replaced record's emptyState no longer
                    // triggers rebinds.
                    updateRegistration(0, purchaseRecordEmptyState);

                    // read purchaseRecord.emptyState.get()
                    purchaseRecordEmptyStateGet = purchaseRecordEmptyState != null ? purchaseRecordEmptyState.get() : false;
            // Example: emptyState true gives the recyclerView INVISIBLE and the emptyLayout
            // VISIBLE. False, or a null record, gives the reverse, so exactly one of the two is
            // visible after each pass.
            if ((dirtyFlags & 0x7L) != 0) {
                if(purchaseRecordEmptyStateGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // read purchaseRecord.emptyState.get() ? View.INVISIBLE : View.VISIBLE
                recyclerViewVisibility = ((purchaseRecordEmptyStateGet) ? (View.INVISIBLE) : (View.VISIBLE));
                // read purchaseRecord.emptyState.get() ? View.VISIBLE : View.INVISIBLE
                emptyLayoutVisibility = ((purchaseRecordEmptyStateGet) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // A null record leaves the adapter null, and setAdapter receives null.
                if (purchaseRecord != null) {
                    // read purchaseRecord.adapter
                    purchaseRecordAdapter = purchaseRecord.adapter;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.recyclerView.setAdapter(purchaseRecordAdapter);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.recyclerView.setVisibility(recyclerViewVisibility);
            this.emptyLayout.setVisibility(emptyLayoutVisibility);
        }
    }
}
