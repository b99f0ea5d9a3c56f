/*
 * Shows an ImageTextItem in the imageTextAlt layout: the title goes into a TextView, and BindUtil
 * loads the imageUrl into the ImageView with the shared ImageTransforms.transform. setItem and
 * invalidateAll set bits in dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the instance lock before updating the views. No fields of the item are
 * observed, so edits inside an item that is already set appear only after another setItem or
 * invalidateAll.
 */
package com.zaldelix.effect.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.base.utils.ImageTransforms;
import com.zaldelix.effect.AppResources;
import com.zaldelix.effect.BR;
import com.lhl.image.BindUtil;

public class ImageTextAltBindingImpl extends ImageTextAltBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.gradientLayout, 3);
    }
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView titleView;

    public ImageTextAltBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four views: slots 0 to 2 hold the tagged container, image and title,
        // and slot 3 holds the gradient layout located by its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ImageTextAltBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zaldelix.effect.widget.gradientRadius.GradientRadiusLinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.image.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones start value and any pending item bit; 0x2
                // alone still passes the 0x3 test in executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((DataModels.ItemModels.ImageTextItem) variable);
        }
        else {
            // Only BR.item is accepted; any other id returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable DataModels.ItemModels.ImageTextItem Item) {
        this.item = Item;
        synchronized(this) {
            // OR keeps a pending 0x2, so setItem right after construction leaves 0x3.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a setItem made while the views update sets
        // a new bit rather than being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemImageUrl = null;
        DataModels.ItemModels.ImageTextItem item = this.item;
        com.lhl.image.transform.ITransform transform = null;

        // Either bit enters; with item null, title and url stay null and are passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {

            transform = ImageTransforms.transform;

                if (item != null) {
                    // read item.title
                    itemTitle = item.title;
                    // read item.imageUrl
                    itemImageUrl = item.imageUrl;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindUtil.loadImage(this.image, itemImageUrl, transform);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
