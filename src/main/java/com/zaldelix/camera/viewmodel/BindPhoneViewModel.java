/*
 * Binds a phone number to this device through the app's API. bindPhone sends the number with the
 * device id and a fixed app code, and the outcome is published in bindResult. On success the
 * app-wide bind requirement is also cleared.
 */
package com.zaldelix.camera.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.zaldelix.base.utils.AppHelper;
import com.zaldelix.camera.api.ApiClient;
import com.zaldelix.camera.model.BindPhone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BindPhoneViewModel extends BaseAppViewModel {
    private MutableLiveData<Boolean> bindResult =new MutableLiveData<>();
    public BindPhoneViewModel(@NonNull Application application) {
        super(application);
    }
    public void bindPhone(String phone){
        BindPhone bindPhone =new BindPhone();
        bindPhone.appCode="001";
        bindPhone.deviceId= AppHelper.getInstance().getDeviceId();
        bindPhone.userMobile=phone;
        ApiClient apiClient = new ApiClient.ApiClientBuilder().build(getApplication());
        Call<Object> call = apiClient.bindPhone(bindPhone);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Only a successful HTTP status counts as bound. An error status or onFailure
                // reports false.
                if (response.isSuccessful()){
                    AppHelper.getInstance().setBindRequired(false);
                    // Each outcome is preceded by null, so observers see null first and must skip
                    // it. setValue requires the main thread, which holds here because Retrofit
                    // runs its callbacks there on Android.
                    bindResult.setValue(null);
                    bindResult.setValue(true);
                }else {
                    bindResult.setValue(null);
                    bindResult.setValue(false);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                bindResult.setValue(null);
                bindResult.setValue(false);
            }
        });
    }

    /**
     * It is returned as mutable, so callers can also set or reset it.
     */
    public MutableLiveData<Boolean> getBindResult() {
        return bindResult;
    }
}
