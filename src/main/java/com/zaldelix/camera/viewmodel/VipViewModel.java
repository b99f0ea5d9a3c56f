/*
 * Shares the VIP status as LiveData, seeded from AppState, and keeps AppState's flags in step
 * whenever the status is set.
 */
package com.zaldelix.camera.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zaldelix.base.utils.AppState;

public class VipViewModel extends BaseAppViewModel {
    private MutableLiveData<Boolean> vipStatus=new MutableLiveData<>(AppState.isVip());

    public VipViewModel(@NonNull Application application) {
        super(application);
    }

    public void setVipStatus(Boolean vip) {
        // Calls from other threads are reposted to the main thread, because setValue must run
        // there.
        if (Thread.currentThread()!= Looper.getMainLooper().getThread()){
            new Handler(Looper.getMainLooper()).post(()->postVipStatus(vip));
            return;
        }
        // vip is unboxed here, so it must not be null. true clears the pending refresh flag, and
        // the vip type becomes 3 for VIP users and the default type otherwise.
        if (vip){
            AppState.setVipRefreshPending(false);
        }
        vipStatus.setValue(vip);
        com.zaldelix.base.utils.AppState.setVipType(!vip?AppState.getDefaultVipType():3);
    }

    private void postVipStatus(Boolean vip) {
        setVipStatus(vip);
    }

    public LiveData<Boolean> getVipStatus() {
        return vipStatus;
    }
}
