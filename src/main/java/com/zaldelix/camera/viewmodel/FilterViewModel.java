/*
 * Turns a Config's special effects into Filter items and publishes them through filters.
 */
package com.zaldelix.camera.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zaldelix.camera.model.Config;
import com.zaldelix.camera.model.Filter;

import java.util.ArrayList;
import java.util.List;

public class FilterViewModel extends AndroidViewModel {
    private MutableLiveData<List<Filter>> filters = new MutableLiveData<>();
    private Config config;

    public FilterViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<List<Filter>> getFilters() {
        return filters;
    }

    /**
     * setConfig must be called first, since config is null until then. Each call builds a new
     * list, copying type and svgaPath and taking title from name, and replaces the published list.
     */
    public void buildFilters() {
        List<Filter> filters = new ArrayList<>();
        for (Config.SpecialEffect specialEffect : config.specialEffects) {
            Filter filter = new Filter();
            filter.type = specialEffect.type;
            filter.svgaPath = specialEffect.svgaPath;
            filter.title = specialEffect.name;
            filters.add(filter);
        }
        this.filters.setValue(filters);
    }

    public void setConfig(Config config) {
        this.config = config;
    }
}
