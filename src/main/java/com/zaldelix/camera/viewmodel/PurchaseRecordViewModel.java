/*
 * Loads this device's purchase records from the API and publishes the list through
 * purchaseRecords. It publishes null when the call fails or the response has no body.
 */
package com.zaldelix.camera.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zaldelix.base.utils.AppHelper;
import com.zaldelix.camera.api.ApiClient;
import com.zaldelix.camera.model.PurchaseRecordModel;
import com.zaldelix.camera.model.QueryOrder;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PurchaseRecordViewModel extends AndroidViewModel {

    private MutableLiveData<List<PurchaseRecordModel>> purchaseRecords = new MutableLiveData<>();

    public PurchaseRecordViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns the MutableLiveData itself, so callers can set the value as well as observe it.
     */
    public MutableLiveData<List<PurchaseRecordModel>> getPurchaseRecords() {
        return purchaseRecords;
    }

    /**
     * The query identifies the app by the fixed code "001" and the device by AppHelper's device
     * id. On Android, Retrofit delivers the callbacks on the main thread, as setValue requires.
     */
    public void loadPurchaseRecords() {
        QueryOrder query = new QueryOrder();
        query.appCode = "001";
        query.deviceId = AppHelper.getInstance().getDeviceId();
        Call<List<PurchaseRecordModel>> call = new ApiClient.ApiClientBuilder().setContext(getApplication()).queryPurchaseRecords(query);
        call.enqueue(new Callback<List<PurchaseRecordModel>>() {
            @Override
            public void onResponse(Call<List<PurchaseRecordModel>> call, Response<List<PurchaseRecordModel>> response) {
                purchaseRecords.setValue(response.body());
            }

            @Override
            public void onFailure(Call<List<PurchaseRecordModel>> call, Throwable t) {
                purchaseRecords.setValue(null);
            }
        });
    }
}
