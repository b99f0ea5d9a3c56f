/*
 * Shows the user's purchase records. The view model is fetched and observed in
 * initActivityViewModel, the adapter is created in initOthers, and bindModel asks the view model
 * to load. Each LiveData update goes to onRecordsLoaded, which sets the empty state and passes the
 * list to the adapter. emptyState starts true, so the empty view shows until the first update
 * arrives.
 */
package com.zaldelix.camera.ui.activities;

import android.graphics.Color;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModelProvider;

import com.zaldelix.camera.model.PurchaseRecordModel;
import com.zaldelix.camera.ui.adapter.PurchaseRecordAdapter;
import com.zaldelix.camera.viewmodel.PurchaseRecordViewModel;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseFragmentActivity;
import com.lhl.screen.inter.StatusBarColor;
import com.lhl.screen.inter.StatusBarTextColorBlack;

import java.util.List;

public class PurchaseRecord extends BaseFragmentActivity implements BindData.OnClickListener, StatusBarColor, StatusBarTextColorBlack {

    public ObservableBoolean emptyState = new ObservableBoolean(true);
    public PurchaseRecordAdapter adapter;
    private PurchaseRecordViewModel viewModel;

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1, this);
        // Needs viewModel already assigned, meaning initActivityViewModel must run before
        // bindModel.
        viewModel.loadPurchaseRecords();
    }

    @Override
    public int layout() {
        return 2131492903;
    }

    @Override
    protected void initActivityViewModel(ViewModelProvider provider) {
        super.initActivityViewModel(provider);
        viewModel = provider.get(PurchaseRecordViewModel.class);
        viewModel.getPurchaseRecords().observe(this, this::onRecordsLoaded);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        adapter = new PurchaseRecordAdapter(this);
    }

    @Override
    public int statusBarColor() {
        return Color.WHITE;
    }

    /**
     * 购买记录加载完成后更新页面状态：列表为空时展示空态，并把记录交给适配器。
     *
     * @param records 购买记录
     */
    private void onRecordsLoaded(List<PurchaseRecordModel> records) {
        // A null or zero-length list both count as empty, and the list is passed to the adapter
        // either way.
        emptyState.set(records == null || records.size() == 0);
        adapter.addItem(records);
    }

    /**
     * Clicks from the bound layout are accepted but do nothing.
     */
    @Override
    public void onClick(int id) {

    }
}
