/*
 * Keeps the list layout's views in step with a UserCenterFragment. Three things mark bits in
 * mDirtyFlags and request a rebind: setListFragment, a change in the fragment's vipButtonHidden
 * observable, and invalidateAll. executeBindings later reads and clears those bits and updates
 * only the views each bit can affect. The constructor looks up six views, clears their binding
 * tags and asks for a first full bind. The single observable slot follows whichever fragment is
 * current, so replacing the fragment moves the listener too.
 */
package com.zaldelix.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.base.utils.ImageTransforms;
import com.zaldelix.camera.BR;
import com.zaldelix.camera.R;
import com.lhl.databinding.BindData;
import com.lhl.image.BindUtil;

/**
 * Binds a UserCenterFragment into the list-fragment layout. Dirty bits: 0x1 vipButtonHidden
 * changed, 0x2 fragment replaced, 0x4 full rebind.
 */
public class HairstyleListBinding extends ListFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These views have ids but no binding expression. They get indices 4 and 5 of the bindings
        // array, and the constructor hands those two views to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_scrollView, 4);
        sViewsWithIds.put(R.id.sideBar, 5);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x4 before any
     * binding pass reads it.
     */
    private long mDirtyFlags = -1L;

    public HairstyleListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array from the view tree. Slots 0 to 3 are the views with
        // binding tags, with 0 being the root. Slots 4 and 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private HairstyleListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding registers. Only slot 0, the
        // fragment's vipButtonHidden, is used.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[5]
                , (com.lhl.databinding.widget.RecyclerView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.FrameLayout) bindings[4]
        );
        // The binding tags are only needed for mapBindings to locate the views, so they are
        // cleared once the views are found.
        this.leftImage.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.listView.setTag(null);
        this.rightImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone passes every mask in executeBindings
            // (0x7, 0x6 and 0x4). Any pending 0x1 or 0x2 would add nothing.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending. That includes a bit set by a change that arrived
            // after the last pass cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 5 is the same id setListFragment passes to notifyPropertyChanged. Any other id
        // returns false, telling the caller this layout has no such variable. A value of the wrong
        // type fails here with ClassCastException.
        if (5 == variableId) {
            setListFragment((com.zaldelix.camera.ui.fragments.UserCenterFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListFragment(@Nullable com.zaldelix.camera.ui.fragments.UserCenterFragment ListFragment) {
        this.mListFragment = ListFragment;
        synchronized (this) {
            // Bit 0x2 makes the next pass reload the adapter, the click target and the visibility
            // from the new fragment. A null fragment sets a null adapter and leaves the right
            // image visible.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Only slot 0 exists, so
        // every other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeListFragmentVipButtonHidden((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeListFragmentVipButtonHidden(androidx.databinding.ObservableBoolean ListFragmentVipButtonHidden, int fieldId) {
        // Only a whole-value notification (BR._all) dirties the view. Returning true makes the
        // base class request a rebind; any other field id leaves the binding untouched.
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
        // Copies and clears the flags under the lock. A change that arrives during this pass sets
        // fresh bits and gets its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int listFragmentVipButtonHiddenViewGONEViewVISIBLE = 0;
        com.zaldelix.camera.ui.fragments.UserCenterFragment listFragment = mListFragment;
        com.lhl.image.transform.ITransform transform = null;
        com.zaldelix.camera.ui.adapter.UserCenterItemAdapter listFragmentUserCenterAdapter = null;
        androidx.databinding.ObservableBoolean listFragmentVipButtonHidden = null;
        boolean listFragmentVipButtonHiddenGet = false;

        // Any of the three bits can change the visibility: 0x1 when the flag flips, 0x2 when a new
        // fragment brings a new observable, and 0x4 on a full rebind. For example, vipButtonHidden
        // set to true gives only 0x1. This block yields GONE, while the 0x6 blocks for the adapter
        // and click are skipped.
        if ((dirtyFlags & 0x7L) != 0) {


                if (listFragment != null) {
                    // read ListFragment.vipButtonHidden
                    listFragmentVipButtonHidden = listFragment.vipButtonHidden;
                }
                // Re-points slot 0 at the current vipButtonHidden, so a replaced fragment's old
                // observable no longer triggers rebinds.
                updateRegistration(0, listFragmentVipButtonHidden);

                if (listFragmentVipButtonHidden != null) {
                    // read ListFragment.vipButtonHidden.get()
                    listFragmentVipButtonHiddenGet = listFragmentVipButtonHidden.get();
                }
            if((dirtyFlags& 0x7L)!=0) {
                if (listFragmentVipButtonHiddenGet) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


                // read ListFragment.vipButtonHidden ? View.GONE : View.VISIBLE
                listFragmentVipButtonHiddenViewGONEViewVISIBLE = (listFragmentVipButtonHiddenGet) ? (View.GONE) : (View.VISIBLE);

        }
        // userCenterAdapter is read without being observed. A new adapter on the same fragment
        // shows only after setListFragment or invalidateAll.
        if ((dirtyFlags & 0x6L) != 0) {

                // read ListFragment.userCenterAdapter
                listFragmentUserCenterAdapter = (((dirtyFlags & 0x6L) != 0) && (listFragment != null)) ? listFragment.userCenterAdapter : null;
        }
        // The transform and the left image never change, so they are applied only on a full rebind
        // (0x4), not when the fragment or vipButtonHidden changes.
        if ((dirtyFlags & 0x4L) != 0) {

                transform = ImageTransforms.transform;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            BindUtil.loadImage(this.leftImage, "android.resource://com.tingguo.camera.hairstyle/mipmap/ic_launcher", transform);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null fragment, the list gets a null adapter. The right image's click is bound
            // to the current fragment with id 1.
            this.listView.setAdapter(listFragmentUserCenterAdapter);
            BindData.bindClick(this.rightImage,listFragment, 1);
        }
        // vipButtonHidden true hides the right image with GONE, which frees its space. A null
        // fragment or a null vipButtonHidden leaves it visible.
        if ((dirtyFlags & 0x7L) != 0) {

            this.rightImage.setVisibility(listFragmentVipButtonHiddenViewGONEViewVISIBLE);
        }
    }
}
