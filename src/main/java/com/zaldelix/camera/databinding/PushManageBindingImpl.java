/*
 * Keeps a single icon in step with a PushManage object. The icon source follows the object's
 * pushEnabled observable, and the icon's click is bound to that object. setPushManage marks 0x2, a
 * pushEnabled change marks 0x1, and invalidateAll marks 0x4. executeBindings reads and clears
 * these bits under the object's lock and updates only what they affect. The constructor looks up
 * three views, passes the title bar to the base class and asks for a first full bind.
 */
package com.zaldelix.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.camera.BR;
import com.zaldelix.camera.R;
import com.lhl.databinding.BindData;

public class PushManageBindingImpl extends PushManageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The title bar has an id but no expression, so it takes slot 2 of the three-slot bindings
        // array.
        sViewsWithIds.put(R.id.title_bar, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Every bit is set until the constructor's invalidateAll sets the value to 0x4.
     */
    private long mDirtyFlags = -1L;

    public PushManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PushManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means one observable slot, which holds pushEnabled.
        super(bindingComponent, root, 1
                , (com.zaldelix.camera.widget.CommonTitleBar) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone passes both masks in executeBindings (0x7 and 0x6), so both the icon and
            // the click are rebound.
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
        // Id 1 is the one setPushManage reports through notifyPropertyChanged. Other ids return
        // false.
        if (1 == variableId) {
            setPushManage((com.zaldelix.camera.ui.activities.PushManage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPushManage(@Nullable com.zaldelix.camera.ui.activities.PushManage PushManage) {
        this.mPushManage = PushManage;
        synchronized (this) {
            // Bit 0x2 makes the next pass re-read pushEnabled from the new object, move the slot-0
            // registration to it and rebind the click. A null PushManage reads as false and gets
            // the icon chosen for false.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePushManagePushEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangePushManagePushEnabled(androidx.databinding.ObservableBoolean PushManagePushEnabled, int fieldId) {
        // Only BR._all counts. Returning true makes the base class request a rebind.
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
        // Takes a snapshot and clears the flags under the lock, so changes made during this pass
        // are kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean pushManagePushEnabled = null;
        com.zaldelix.camera.ui.activities.PushManage pushManage = mPushManage;
        boolean pushManagePushEnabledGet = false;
        int pushManagePushEnabledIcon = 0;

        // For example, pushEnabled switching to true sets only 0x1. This block reads true and
        // picks the first icon id. The 0x6 click block is skipped because the target object has
        // not changed.
        if ((dirtyFlags & 0x7L) != 0) {


                if (pushManage != null) {
                    // read PushManage.pushEnabled
                    pushManagePushEnabled = pushManage.pushEnabled;
                }
                // Moves the slot-0 listener to the current object's pushEnabled. A null observable
                // clears the slot, so a replaced object stops causing rebinds.
                updateRegistration(0, pushManagePushEnabled);

                if (pushManagePushEnabled != null) {
                    // read PushManage.pushEnabled.get()
                    pushManagePushEnabledGet = pushManagePushEnabled.get();
                }
            if((dirtyFlags& 0x7L)!=0) {
                if (pushManagePushEnabledGet) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


                // icon for the enabled or the disabled state
                pushManagePushEnabledIcon = (pushManagePushEnabledGet) ? (2131558430) : (2131558429);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on any bit, because both a new object and a flip of the flag can change the
            // icon.
            BindData.bindSrc(this.mboundView1, pushManagePushEnabledIcon);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindData.bindClick(this.mboundView1,pushManage, 0);
        }
    }
}
