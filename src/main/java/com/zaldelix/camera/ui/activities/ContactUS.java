/*
 * Contact screen. After binding, it asks CustomerServiceViewModel to load customer-service data,
 * and when the observed value arrives it binds the view model into the layout under slot 3. The
 * status bar is white with dark text.
 */
package com.zaldelix.camera.ui.activities;

import android.graphics.Color;

import androidx.lifecycle.ViewModelProvider;

import com.zaldelix.camera.model.CustomerModel;
import com.zaldelix.camera.viewmodel.CustomerServiceViewModel;
import com.lhl.databinding.ui.BaseFragmentActivity;
import com.lhl.screen.inter.StatusBarColor;
import com.lhl.screen.inter.StatusBarTextColorBlack;

public class ContactUS extends BaseFragmentActivity implements StatusBarColor, StatusBarTextColorBlack {

    private CustomerServiceViewModel viewModel;

    @Override
    protected void bindModel() {
        super.bindModel();
        viewModel.loadCustomer(this);
    }

    @Override
    protected void initActivityViewModel(ViewModelProvider viewModelProvider) {
        super.initActivityViewModel(viewModelProvider);
        viewModel = viewModelProvider.get(CustomerServiceViewModel.class);
        viewModel.getCustomer().observe(this, this::onCustomerLoaded);
    }


    private void onCustomerLoaded(CustomerModel result) {
        // Binding waits for the load, so the layout first receives the view model once it holds
        // the loaded customer.
        this.bindModel(3, viewModel);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
    }

    @Override
    public int layout() {
        return 2131492896;
    }

    @Override
    public int statusBarColor() {
        return Color.WHITE;
    }
}
