// Replacement of the com.lhl framework (not served by any registry): the data-bound Fragment base.
package com.lhl.databinding.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * onCreateView: initAppViewModel (the application-wide provider), the data-bound view of
 * layout(), bindModel() and initOthers(). A fragment implementing screen interfaces applies them
 * to the activity's window when it resumes.
 */
public abstract class BaseFragment extends Fragment {
    private ViewDataBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initAppViewModel(Screens.appProvider(requireActivity().getApplication()));
        binding = DataBindingUtil.inflate(inflater, layout(), container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        bindModel();
        initOthers();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Screens.isScreen(this)) {
            Screens.apply(requireActivity().getWindow(), this);
        }
    }

    public abstract int layout();

    protected void initAppViewModel(ViewModelProvider provider) {
    }

    /**
     * Binds the fragment's variables with bindModel(id, value).
     */
    protected void bindModel() {
    }

    protected void bindModel(int variableId, Object value) {
        binding.setVariable(variableId, value);
    }

    protected void initOthers() {
    }
}
