/*
 * Loads this device's orders with a queryRefund call on start and feeds them to RefundAdapter,
 * which reports a row's action to onActionClick. onActionClick sends a userRefund application for
 * that order. showResult then opens RefundResult with the outcome and reloads the list so the row
 * shows its new state. Both calls send appCode "001" and the device id, and any failure or empty
 * answer is folded into a normal result rather than an error screen.
 */
package com.zaldelix.camera.ui.activities;

import android.content.Intent;
import android.graphics.Color;

import androidx.databinding.ObservableBoolean;

import com.zaldelix.base.utils.AppHelper;
import com.zaldelix.camera.R;
import com.zaldelix.camera.api.ApiClient;
import com.zaldelix.camera.model.QueryRefund;
import com.zaldelix.camera.model.RefundModel;
import com.zaldelix.camera.model.RefundResultModel;
import com.zaldelix.camera.model.UserRefund;
import com.zaldelix.camera.ui.adapter.RefundAdapter;
import com.lhl.databinding.ui.BaseFragmentActivity;
import com.lhl.screen.inter.StatusBarColor;
import com.lhl.screen.inter.StatusBarTextColorBlack;

import java.util.List;

import listeners.ItemClickListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists this device's paid orders with their refund state; a row's action applies for a refund
 * and shows the answer in RefundResult.
 */
public class Refund extends BaseFragmentActivity implements ItemClickListener, StatusBarColor, StatusBarTextColorBlack {

    /**
     * Starts true so the empty state shows until the first answer arrives.
     */
    public ObservableBoolean isEmpty = new ObservableBoolean(true);
    public RefundAdapter adapter;

    @Override
    protected void bindModel() {
        super.bindModel();
        // Binds this activity as layout variable 1, so the layout can read the public isEmpty and
        // adapter fields.
        bindModel(1, this);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        adapter = new RefundAdapter(this);
        // The adapter reports both row clicks and action clicks to this activity.
        adapter.setItemClick(this);
        loadRefunds();
    }

    @Override
    public int layout() {
        return 2131492905;
    }

    @Override
    public int statusBarColor() {
        return Color.WHITE;
    }

    private void loadRefunds() {
        QueryRefund query = new QueryRefund();
        query.appCode = "001";
        query.deviceId = AppHelper.getInstance().getDeviceId();
        new ApiClient.ApiClientBuilder().setContext(this).queryRefund(query).enqueue(new Callback<List<RefundModel>>() {
            @Override
            public void onResponse(Call<List<RefundModel>> call, Response<List<RefundModel>> response) {
                onRefundsLoaded(response.body());
            }

            @Override
            public void onFailure(Call<List<RefundModel>> call, Throwable t) {
                onRefundsLoaded(null);
            }
        });
    }

    private void onRefundsLoaded(List<RefundModel> refunds) {
        // A failed call and a null body both count as no orders.
        isEmpty.set(refunds == null || refunds.isEmpty());
        // clean before addItem replaces the rows rather than appending, so a reload after a refund
        // does not duplicate them.
        adapter.clean();
        adapter.addItem(refunds);
    }

    @Override
    public void onActionClick(RefundModel model) {
        UserRefund refund = new UserRefund();
        refund.payOrderId = model.payOrderId;
        refund.refundReason = getString(R.string.refund_reason);
        refund.appCode = "001";
        refund.deviceId = AppHelper.getInstance().getDeviceId();
        new ApiClient.ApiClientBuilder().setContext(this).userRefund(refund).enqueue(new Callback<RefundResultModel>() {
            @Override
            public void onResponse(Call<RefundResultModel> call, Response<RefundResultModel> response) {
                showResult(response.body());
            }

            @Override
            public void onFailure(Call<RefundResultModel> call, Throwable t) {
                showResult(null);
            }
        });
    }

    /** No answer counts as a failed application. */
    private void showResult(RefundResultModel result) {
        // A null answer or a null status becomes F, so the result screen always gets a status.
        RefundResultModel.RefundApplyStatus status = result == null || result.refundApplyStatus == null
                ? RefundResultModel.RefundApplyStatus.F : result.refundApplyStatus;
        startActivity(new Intent(this, RefundResult.class)
                .putExtra("refundResult", status.getValue())
                .putExtra("refundSuccess", status.isStatus()));
        // Reloads right after starting the result screen, so the list is current when that screen
        // closes.
        loadRefunds();
    }

    @Override
    public void onItemClick(RefundModel model) {
        // the row has no detail page; its details are on the row
    }
}
