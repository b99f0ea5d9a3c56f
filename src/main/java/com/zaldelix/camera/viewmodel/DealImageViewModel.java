/*
 * Publishes a new, empty DealImageModel through dealImage after a fixed three-second pause on an
 * I/O thread.
 */
package com.zaldelix.camera.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zaldelix.camera.model.DealImageModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class DealImageViewModel extends AndroidViewModel {
    private MutableLiveData<DealImageModel> dealImage = new MutableLiveData<>();

    public DealImageViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<DealImageModel> getDealImage() {
        return dealImage;
    }

    /**
     * subscribeOn puts the sleep on the io scheduler wherever it appears in the chain. observeOn
     * hands the value to publishResult on the main thread, as setValue requires.
     */
    public void startDeal() {
        Observable.just(0)
                .map(integer -> delayThenTrue(integer))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(b -> publishResult(b));

    }

    /**
     * Ignores its input and always returns true.
     */
    private static Boolean delayThenTrue(Integer integer) throws Throwable {
        Thread.sleep(3000);
        return true;
    }

    private void publishResult(Boolean b) throws Throwable {
        dealImage.setValue(new DealImageModel());
    }
}
