/*
 * Data binding for the effect activity's layout: the activity set through setActivity or
 * setVariable is read in executeBindings, which fills two pagers, the panel and four text views.
 * Each change sets a bit in mDirtyFlags under the object lock and asks the library for a rebind.
 * executeBindings then takes and clears those bits and touches only the views that the set bits
 * reach. Two ObservableInt fields of the activity are watched through local slots 0 and 1, so
 * their later set calls come back through onFieldChange without a new activity being set.
 */
package com.zaldelix.effect.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.effect.BR;

/**
 * Shows activity.currentPage in both pagers, sizes the panel by activity.panelHeight and sends the panel's touches and the four buttons' clicks (0 filter, 1 sticker, 2 cancel, 3 apply) to the activity.
 */
public class ActivityEffectBindingImpl extends ActivityEffectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.lhl.databinding.widget.ViewPager mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final com.lhl.databinding.widget.ViewPager mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    /**
     * One bit per source, as listed in the flag mapping at the end; the constructor's
     * invalidateAll replaces this all-ones start with just the full-rebind bit 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityEffectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityEffectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves the observable slots for currentPage and panelHeight; bindings[2] is the
        // panel, handed to the base class and reached below as this.panel.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.lhl.databinding.widget.ViewPager) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.lhl.databinding.widget.ViewPager) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone already falls under every mask in
                // executeBindings, so all views rebind.
                mDirtyFlags = 0x8L;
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
        // Any other variable id returns false and changes nothing; a value that is not an
        // EffectActivity fails the cast.
        if (BR.activity == variableId) {
            setActivity((com.zaldelix.effect.ui.activities.EffectActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.zaldelix.effect.ui.activities.EffectActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x4 lies under masks 0xd, 0xe and 0xc, so a new activity rereads both
            // observables and resets the adapters and listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChange(fieldId, 0x1L);
            case 1:
                return onChange(fieldId, 0x2L);
        }
        return false;
    }

    private boolean onChange(int fieldId, long flag) {
        // An ObservableInt reports its changes with BR._all, so only that id marks the field
        // dirty; any other id returns false and starts no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives while views
        // are updated sets fresh bits and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldelix.effect.ui.activities.EffectActivity activity = mActivity;
        androidx.databinding.ObservableInt activityCurrentPage = null;
        int activityCurrentPageGet = 0;
        androidx.databinding.ObservableInt activityPanelHeight = null;
        int activityPanelHeightGet = 0;
        com.lhl.databinding.ui.ViewPagerAdapter activityPageAdapter = null;
        com.lhl.databinding.ui.ViewPagerAdapter activityMenuAdapter = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is currentPage, activity or full rebind; for example after currentPage.set(2)
            // the flags are 0x1, so this block reads 2 while the 0xe and 0xc blocks are skipped
            // and only the pagers move.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (activity != null) {
                        // read activity.currentPage
                        activityCurrentPage = activity.currentPage;
                    }
                    // Points slot 0 at the current observable and drops the listener on any
                    // earlier one; with no activity it passes null and only unregisters.
                    updateRegistration(0, activityCurrentPage);
                    if (activityCurrentPage != null) {
                        activityCurrentPageGet = activityCurrentPage.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (activity != null) {
                        // read activity.panelHeight
                        activityPanelHeight = activity.panelHeight;
                    }
                    updateRegistration(1, activityPanelHeight);
                    if (activityPanelHeight != null) {
                        activityPanelHeightGet = activityPanelHeight.get();
                    }
            }
            // The adapters are plain fields, not observables, so they are read again only for a
            // new activity or a full rebind.
            if ((dirtyFlags & 0xcL) != 0) {
                    if (activity != null) {
                        activityPageAdapter = activity.pageAdapter;
                        activityMenuAdapter = activity.menuAdapter;
                    }
            }
        }
        // the adapters go in before the pages are chosen
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null activity each adapter and listener here is set to null, clearing what an
            // earlier activity left behind.
            this.mboundView1.setAdapter(activityPageAdapter);
            this.panel.setOnTouchListener(activity);
            // The same activity object receives the clicks of all four views and the panel's
            // touches; only the index argument tells the views apart.
            com.lhl.databinding.BindData.bindClick(this.mboundView3, activity, 0);
            com.lhl.databinding.BindData.bindClick(this.mboundView4, activity, 1);
            this.mboundView5.setAdapter(activityMenuAdapter);
            com.lhl.databinding.BindData.bindClick(this.mboundView6, activity, 2);
            com.lhl.databinding.BindData.bindClick(this.mboundView7, activity, 3);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView1.setCurrentItem(activityCurrentPageGet);
            this.mboundView5.setCurrentItem(activityCurrentPageGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // android:layout_height="@{activity.panelHeight}"
            android.view.ViewGroup.LayoutParams panelLayoutParams = this.panel.getLayoutParams();
            // The int is used unchanged as the height in pixels; with no activity or no
            // panelHeight the panel gets height 0.
            panelLayoutParams.height = activityPanelHeightGet;
            // Setting the params again makes the view request a new layout; changing the height
            // field alone would not resize the panel.
            this.panel.setLayoutParams(panelLayoutParams);
        }
    }
    /* flag mapping
        flag 0 (0x1L): currentPage
        flag 1 (0x2L): panelHeight
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
    flag mapping end*/
}
