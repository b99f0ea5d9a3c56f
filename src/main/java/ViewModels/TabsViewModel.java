/*
 * Holds the organic home's tabs as LiveData. loadData parses tabs.json with Gson into a list of
 * TabData the first time it succeeds, and observers of getData receive it.
 */
package ViewModels;

import DataModels.ItemModels;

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
 * The tabs of the organic home, read from assets/tabs.json.
 */
public class TabsViewModel extends AndroidViewModel {
    private final MutableLiveData<List<ItemModels.TabData>> data = new MutableLiveData<>();

    public TabsViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<List<ItemModels.TabData>> getData() {
        return data;
    }

    /**
     * Reads the tabs once; later calls keep them.
     */
    public void loadData() {
        // Once a list is set, later calls return at once. After a failed read the value is still
        // null, so the next call tries the file again.
        if (data.getValue() != null) return;
        // Errors are printed and leave data as it was. setValue requires the main thread.
        try (Reader reader = new InputStreamReader(getApplication().getAssets().open("tabs.json"))) {
            data.setValue(new Gson().fromJson(reader, new TypeToken<List<ItemModels.TabData>>() {}.getType()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
