package com.zaldelix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.camera.R;

/**
 * Binding for the activity_image layout, with the BaseImageActivity as its variable (1).
 */
public abstract class ActivityImageBinding extends ViewDataBinding {

    @Bindable
    protected com.zaldelix.base.ui.activities.BaseImageActivity mActivity;

    protected ActivityImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setActivity(@Nullable com.zaldelix.base.ui.activities.BaseImageActivity activity);

    @Nullable
    public com.zaldelix.base.ui.activities.BaseImageActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityImageBinding>inflateInternal(inflater, R.layout.activity_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityImageBinding bind(@NonNull View view) {
        // The view must come from this binding's layout.
        return (ActivityImageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_image);
    }
}
