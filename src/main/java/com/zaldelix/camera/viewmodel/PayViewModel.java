/*
 * Creates payment orders and checks their outcome through the API. requestPay sends a Pay request
 * and publishes the server's PayInfo. queryPayResult sends an order id and publishes the
 * PayResult. Each LiveData receives null on a network failure or on a response without a body,
 * such as a non-2xx status.
 */
package com.zaldelix.camera.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zaldelix.base.utils.AppHelper;
import com.zaldelix.camera.api.ApiClient;
import com.zaldelix.camera.model.Pay;
import com.zaldelix.camera.model.PayInfo;
import com.zaldelix.camera.model.PayResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayViewModel extends BaseAppViewModel {

    private MutableLiveData<PayInfo> payInfo = new MutableLiveData<>();
    private MutableLiveData<PayResult> payResult = new MutableLiveData<>();

    public PayViewModel(@NonNull Application application) {
        super(application);
    }

    public void queryPayResult(long payId) {
        // This local payInfo is only the request body and shadows the field. The field itself is
        // set in the callback.
        PayInfo payInfo = new PayInfo();
        payInfo.payOrderId = payId;

        Call<PayResult> call = new ApiClient.ApiClientBuilder().setContext(getApplication()).queryPayResult(payInfo);
        call.enqueue(new Callback<PayResult>() {
            @Override
            public void onResponse(Call<PayResult> call, Response<PayResult> response) {
                payResult.setValue(response.body());
            }

            @Override
            public void onFailure(Call<PayResult> call, Throwable t) {
                payResult.setValue(null);
            }
        });
    }

    public LiveData<PayInfo> getPayInfo() {
        return payInfo;
    }

    public LiveData<PayResult> getPayResult() {
        return payResult;
    }

    public void requestPay(int sku, String payChannel, String orderEntrance) {
        Pay pay = new Pay();
        pay.appCode = "001";
        pay.deviceId = AppHelper.getInstance().getDeviceId();
        pay.orderEntrance = orderEntrance;
        pay.payChannel = payChannel;
        // Maps the index to a fixed sku: 0 gives "1000", 1 gives "2000" and 2 gives "3000". Any
        // other value leaves pay.sku unassigned before the request is sent.
        if(sku == 0){
            pay.sku =  "1000";
        }else  if(sku == 1){
            pay.sku = "2000";
        }else if(sku == 2){
            pay.sku = "3000";
        }
        Call<PayInfo> call = new ApiClient.ApiClientBuilder().setContext(getApplication()).createPay(pay);
        call.enqueue(new Callback<PayInfo>() {
            @Override
            public void onResponse(Call<PayInfo> call, Response<PayInfo> response) {
                payInfo.setValue(response.body());
            }

            @Override
            public void onFailure(Call<PayInfo> call, Throwable t) {
                payInfo.setValue(null);
            }
        });
    }
}
