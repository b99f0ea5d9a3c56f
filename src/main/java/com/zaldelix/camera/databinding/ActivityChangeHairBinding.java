/*
 * Data binding for the hairstyle screen: it takes a ChangeHair as variable 1 and watches two of
 * its observables, resultUrl as local slot 0 and tabIndex as slot 1. onFieldChange turns a slot
 * number into its dirty bit. As a result, a new result reloads only the image and a tab switch
 * only recolours the tabs. A new ChangeHair or invalidateAll also rebinds the four clicks and the
 * list adapter.
 */
package com.zaldelix.camera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.lhl.databinding.BindData;
import com.lhl.databinding.widget.RecyclerView;
import com.lhl.image.BindUtil;
import com.zaldelix.camera.BR;
import com.zaldelix.camera.ui.activities.ChangeHair;

/**
 * Binds a ChangeHair (variable 1): home (id 0), save (id 1), the result image, the woman (id 2)
 * and man (id 3) tabs coloured by the selected tab, and the hairstyle list. Dirty bits: 0x1
 * resultUrl changed, 0x2 tabIndex changed, 0x4 changeHair replaced, 0x8 full rebind.
 */
public class ActivityChangeHairBinding extends ViewDataBinding {
    @NonNull
    private final View homeView;
    @NonNull
    private final View saveView;
    @NonNull
    public final ImageView resultView;
    @NonNull
    private final TextView womanTab;
    @NonNull
    private final TextView manTab;
    @NonNull
    public final RecyclerView listView;
    @Nullable
    protected ChangeHair mChangeHair;
    private long mDirtyFlags = -1L;

    public ActivityChangeHairBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root, home, save, result image, woman tab, man tab and list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private ActivityChangeHairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: resultUrl and tabIndex.
        super(bindingComponent, root, 2);
        ((View) bindings[0]).setTag(null);
        this.homeView = (View) bindings[1];
        this.homeView.setTag(null);
        this.saveView = (View) bindings[2];
        this.saveView.setTag(null);
        this.resultView = (ImageView) bindings[3];
        this.resultView.setTag(null);
        this.womanTab = (TextView) bindings[4];
        this.womanTab.setTag(null);
        this.manTab = (TextView) bindings[5];
        this.manTab.setTag(null);
        this.listView = (RecyclerView) bindings[6];
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        if (1 == variableId) {
            setChangeHair((ChangeHair) variable);
            return true;
        }
        return false;
    }

    public void setChangeHair(@Nullable ChangeHair changeHair) {
        this.mChangeHair = changeHair;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // The shift maps slot 0 to 0x1 and slot 1 to 0x2, the bits executeBindings tests. A
            // third slot would land on 0x4, the screen-replaced bit.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangeHair changeHair = mChangeHair;
        // 0xd is 0x1 | 0x4 | 0x8: the result changed, the screen was replaced, or a full rebind. A
        // tab change (0x2) skips the image.
        if ((dirtyFlags & 0xdL) != 0) {
            // read changeHair.resultUrl.get()
            ObservableField<String> resultUrl = changeHair != null ? changeHair.resultUrl : null;
            updateRegistration(0, resultUrl);
            BindUtil.loadImage(this.resultView, resultUrl != null ? resultUrl.get() : null, null);
        }
        // 0xe is 0x2 | 0x4 | 0x8. For example, tabIndex.set(1) sets 0x2: 0x2 & 0xd is zero, so the
        // image stays, and 0x2 & 0xe is non-zero, so the colours swap and the man tab takes
        // primaryColor.
        if ((dirtyFlags & 0xeL) != 0) {
            // read changeHair.tabIndex.get(): the selected tab takes primaryColor
            ObservableInt tabIndex = changeHair != null ? changeHair.tabIndex : null;
            updateRegistration(1, tabIndex);
            // Colours are read only from a non-null screen; with null, both tabs keep their last
            // colours.
            if (changeHair != null) {
                // Index 0 selects the woman tab; any other value selects the man tab.
                boolean woman = tabIndex.get() == 0;
                this.womanTab.setTextColor(woman ? changeHair.primaryColor : changeHair.secondaryColor);
                this.manTab.setTextColor(woman ? changeHair.secondaryColor : changeHair.primaryColor);
            }
        }
        // 0xc holds only the screen and full-rebind bits, so neither observable change re-sets the
        // clicks or the adapter.
        if ((dirtyFlags & 0xcL) != 0) {
            BindData.bindClick(this.homeView, changeHair, 0);
            BindData.bindClick(this.saveView, changeHair, 1);
            BindData.bindClick(this.womanTab, changeHair, 2);
            BindData.bindClick(this.manTab, changeHair, 3);
            this.listView.setAdapter(changeHair != null ? changeHair.adapter : null);
        }
    }
}
