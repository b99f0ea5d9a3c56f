/*
 * Holds the filter tabs as LiveData. Each call to loadTabs parses effects.json with Gson into a
 * new list of EffectTab objects, and observers of getTabs receive it.
 */
package ViewModels;

import DataModels.EffectModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

/**
 * The filter tabs, read from assets/effects.json.
 */
public class EffectViewModel extends AndroidViewModel {
    private final MutableLiveData<List<EffectModels.EffectTab>> tabs = new MutableLiveData<>();

    public EffectViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<List<EffectModels.EffectTab>> getTabs() {
        return tabs;
    }

    /**
     * Reads the tabs afresh, so a new screen starts with nothing selected.
     */
    public void loadTabs() {
        // On any exception the trace is printed and tabs keeps its earlier list. Because setValue
        // is used, loadTabs must run on the main thread.
        try (Reader reader = new InputStreamReader(getApplication().getAssets().open("effects.json"))) {
            tabs.setValue(new Gson().fromJson(reader, new TypeToken<List<EffectModels.EffectTab>>() {}.getType()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
