/*
 * Binds a SelectTemple activity to a layout made of a root LinearLayout, an ImageView and a
 * RecyclerView. Setting the activity sets a dirty bit and requests a rebind. executeBindings later
 * takes and clears the dirty bits under a lock, reads the activity's adapter, wires the image
 * click and installs the adapter in the list. No observable fields are watched, so only
 * setSelectTemple or invalidateAll cause a rebind.
 */
package com.zaldelix.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.camera.ui.activities.SelectTemple;
import com.zaldelix.camera.ui.adapter.BackgroundAdapter;
import com.lhl.databinding.BindData;

public class SelectTempleBindingImpl extends SelectTempleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView imageView;
    @NonNull
    private final com.lhl.databinding.widget.RecyclerView recyclerView;
    /**
     * Bit 0x1 marks a new selectTemple value and bit 0x2 a full invalidation; starting at -1 sets
     * every bit, so the first pass always binds.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SelectTempleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's 3 views into an array indexed 0 for the root, 1 for the
        // image and 2 for the list, which the private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SelectTempleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.recyclerView = (com.lhl.databinding.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass once all three views are captured.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, but 2 still overlaps the 0x3 mask in executeBindings,
            // so the next pass rebinds everything.
            mDirtyFlags = 2;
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
        // Id 1 is the selectTemple variable; any other id returns false so the caller knows
        // nothing was applied.
        if (1 == variableId) {
            setSelectTemple((SelectTemple) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelectTemple(@Nullable SelectTemple SelectTemple) {
        this.mSelectTemple = SelectTemple;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives during binding
            // sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BackgroundAdapter selectTempleAdapter = null;
        SelectTemple selectTemple = this.mSelectTemple;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null activity the adapter stays null, and the list below receives a null
                // adapter.
                if (selectTemple != null) {
                    // read selectTemple.adapter
                    selectTempleAdapter = selectTemple.adapter;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Both steps run for either dirty bit, e.g. flags 1 after setSelectTemple or 2 after
            // invalidateAll; the activity and id 0 go to BindData.bindClick.
            BindData.bindClick(this.imageView, selectTemple, 0);
            this.recyclerView.setAdapter(selectTempleAdapter);
        }
    }
}
