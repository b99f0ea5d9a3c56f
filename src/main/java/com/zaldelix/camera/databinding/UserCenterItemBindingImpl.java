/*
 * Fills a view from a Config.UserCenterItem: the title goes to a TextView, and the left and right
 * icon strings are loaded into two ImageViews through BindUtil.loadImage with no transform. The
 * constructor maps four views, sets bit 1 of mDirtyFlags and requests a rebind. setUserCenterItem
 * sets bit 0, notifies and requests again. executeBindings copies and clears the flags under the
 * lock, then reapplies all three views if either bit was set.
 */
package com.zaldelix.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lhl.image.BindUtil;

public class UserCenterItemBindingImpl extends UserCenterItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.ImageView rightIcon;


    static {
        // Both stay null, so mapBindings receives no included layouts and no extra id table.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public UserCenterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 the left icon, 2 the title and 3 the right icon. The
        // casts below depend on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserCenterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // leftIcon goes to the superclass, which owns it as a public field; the remaining three
        // views are kept private here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
        );
        // leftIcon can be used here because the super constructor has already assigned it.
        this.leftIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.rightIcon = (android.widget.ImageView) bindings[3];
        this.rightIcon.setTag(null);
        setRootTag(root);
        // Sets bit 1 so the first executeBindings fills all three views even if no item is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any pending bit, which is harmless because 0x2 alone passes
                // the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any set or invalidate until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 3, matching the notifyPropertyChanged id below; any other id returns
        // false. A non-null value of the wrong type throws ClassCastException.
        if (3 == variableId) {
            setUserCenterItem((com.zaldelix.camera.model.Config.UserCenterItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserCenterItem(@Nullable com.zaldelix.camera.model.Config.UserCenterItem UserCenterItem) {
        // The field is written outside the lock; only the dirty bit is set under synchronisation.
        this.mUserCenterItem = UserCenterItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (count 0), so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets an item set during binding mark new bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userCenterItemRightIcon = null;
        com.zaldelix.camera.model.Config.UserCenterItem userCenterItem = this.mUserCenterItem;
        java.lang.String userCenterItemLeftIcon = null;
        java.lang.String userCenterItemTitle = null;

        // Both bits share one mask, so an item change and a full invalidate do the same work. For
        // example, flags 0x1 give 0x1 & 0x3 = 1 and rebind all three views. A null item leaves all
        // three strings null, and those nulls are still passed to loadImage and setText.
        if ((dirtyFlags & 0x3L) != 0) {

                if (userCenterItem != null) {
                    userCenterItemRightIcon = userCenterItem.rightIcon;
                    userCenterItemLeftIcon = userCenterItem.leftIcon;
                    userCenterItemTitle = userCenterItem.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindUtil.loadImage(this.leftIcon, userCenterItemLeftIcon, null);
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, userCenterItemTitle);
            BindUtil.loadImage(this.rightIcon, userCenterItemRightIcon, null);
        }
    }
    // dirty flags: bit 0 (0x1L) the variable changed, bit 1 (0x2L) a full rebind was requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
