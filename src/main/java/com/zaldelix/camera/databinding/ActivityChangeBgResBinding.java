/*
 * Data binding for the background-change result screen: it takes a ChangeBgRes as variable 1 and
 * loads its observable url into the result image. It binds home and save clicks with ids 0 and 1
 * and sets the screen's adapter on the background list. url is local observable 0, so a set on it
 * marks bit 0x1 and reloads only the image. A new ChangeBgRes (0x2) or invalidateAll (0x4) also
 * redoes the clicks and the adapter.
 */
package com.zaldelix.camera.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.lhl.databinding.BindData;
import com.lhl.databinding.widget.RecyclerView;
import com.lhl.image.BindUtil;
import com.zaldelix.camera.BR;
import com.zaldelix.camera.ui.activities.ChangeBgRes;

/**
 * Binds a ChangeBgRes (variable 1): home (id 0), save (id 1), the result image and the background
 * list. Dirty bits: 0x1 url changed, 0x2 changeBgRes replaced, 0x4 full rebind.
 */
public class ActivityChangeBgResBinding extends ViewDataBinding {
    @NonNull
    private final View homeView;
    @NonNull
    private final View saveView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView listView;
    @Nullable
    protected ChangeBgRes mChangeBgRes;
    private long mDirtyFlags = -1L;

    public ActivityChangeBgResBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots by index: root, home, save, image and list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ActivityChangeBgResBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, taken by url.
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        this.homeView = (View) bindings[1];
        this.homeView.setTag(null);
        this.saveView = (View) bindings[2];
        this.saveView.setTag(null);
        this.imageView = (ImageView) bindings[3];
        this.imageView.setTag(null);
        this.listView = (RecyclerView) bindings[4];
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment: bit 0x4 alone lies inside both masks of executeBindings, so it
            // reapplies every binding.
            mDirtyFlags = 0x4L;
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
            setChangeBgRes((ChangeBgRes) variable);
            return true;
        }
        return false;
    }

    public void setChangeBgRes(@Nullable ChangeBgRes changeBgRes) {
        this.mChangeBgRes = changeBgRes;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A set on the url field reports BR._all on slot 0; that is the only change this binding
        // handles.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared under the lock, so a change arriving during the bind sets
            // fresh bits and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        ChangeBgRes changeBgRes = mChangeBgRes;
        if ((dirtyFlags & 0x7L) != 0) {
            // read changeBgRes.url.get()
            ObservableField<String> url = changeBgRes != null ? changeBgRes.url : null;
            // Moves the listener to the current url field; with a null screen it unregisters slot
            // 0.
            updateRegistration(0, url);
            BindUtil.loadImage(this.imageView, url != null ? url.get() : null, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindData.bindClick(this.homeView, changeBgRes, 0);
            BindData.bindClick(this.saveView, changeBgRes, 1);
            // The adapter is set only on 0x2 or 0x4, so a url change leaves the list and its
            // adapter untouched.
            this.listView.setAdapter(changeBgRes != null ? changeBgRes.adapter : null);
        }
    }
}
