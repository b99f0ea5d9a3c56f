// Replacement of the com.lhl framework (not served by any registry): the data-bound FragmentActivity base.
package com.lhl.databinding.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * onCreate: the screen interfaces go to the window, then initAppViewModel (the application-wide
 * provider), initActivityViewModel (this screen's provider), the data-bound content view of
 * layout(), initOthers() and bindModel().
 */
public abstract class BaseFragmentActivity extends FragmentActivity {
    private ViewDataBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Screens.apply(getWindow(), this);
        initAppViewModel(Screens.appProvider(getApplication()));
        initActivityViewModel(new ViewModelProvider(this));
        binding = DataBindingUtil.setContentView(this, layout());
        binding.setLifecycleOwner(this);
        initOthers();
        bindModel();
    }

    public abstract int layout();

    protected void initActivityViewModel(ViewModelProvider provider) {
    }

    protected void initAppViewModel(ViewModelProvider provider) {
    }

    /**
     * Binds the screen's variables with bindModel(id, value).
     */
    protected void bindModel() {
    }

    protected void bindModel(int variableId, Object value) {
        binding.setVariable(variableId, value);
    }

    protected void initOthers() {
    }
}
