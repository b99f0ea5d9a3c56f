/*
 * Holds the app config as LiveData and fills it once, either from the config.json asset through
 * loadConfig or from a JSON string through parseConfig. Both return early when a config is already
 * present, and both set the value on the main thread.
 */
package com.zaldelix.camera.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.zaldelix.camera.model.Config;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.InputStreamReader;

public class ConfigViewModel extends BaseAppViewModel {
    private MutableLiveData<Config> config = new MutableLiveData<>();

    public ConfigViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<Config> getConfig() {
        return config;
    }

    /**
     * Does nothing once a config exists. Otherwise config.json is read from assets on an io thread
     * and set on the main thread. A missing or unreadable asset is only printed, and no config is
     * set.
     */
    public void loadConfig() {
        if (config.getValue() != null) return;
         Observable.just("config.json")
                .map(this::readConfigAsset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(this::postConfig, Throwable::printStackTrace);

    }
    /**
     * When called off the main thread, it reposts itself through a main-thread Handler, where the
     * already-set check runs again before Gson parses the string.
     */
    public void parseConfig(String json){
        if (this.config.getValue()!=null){
            return;
        }
        if (Thread.currentThread()!= Looper.getMainLooper().getThread()){
            new Handler(Looper.getMainLooper()).post(()->postConfigJson(json));
            return;
        }
        this.config.setValue(new Gson().fromJson(json,Config.class));
    }

    private void postConfigJson(String json){
        parseConfig(json);
    }

    private void postConfig(Config value) throws Throwable {
        config.setValue(value);
    }

    private Config readConfigAsset(String path) throws Throwable {
        Gson gson = new Gson();

        try (InputStreamReader reader = new InputStreamReader(getApplication().getAssets().open(path))) {
            // Returning null from the map step makes RxJava 3 signal a NullPointerException, which
            // sends the failure to the printed error path in loadConfig.
            return gson.fromJson(reader,Config.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
