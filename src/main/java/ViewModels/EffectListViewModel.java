/*
 * Holds the sticker categories as LiveData. loadData parses stickers.json with Gson into a new
 * list of CategoryModel objects each time it is called, and observers of getData receive that
 * list.
 */
package ViewModels;

import DataModels.CategoryModels;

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
 * The sticker categories, read from assets/stickers.json.
 */
public class EffectListViewModel extends AndroidViewModel {
    /**
     * Stays empty until loadData first succeeds.
     */
    private final MutableLiveData<List<CategoryModels.CategoryModel>> data = new MutableLiveData<>();

    public EffectListViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<List<CategoryModels.CategoryModel>> getData() {
        return data;
    }

    /**
     * Reads the categories afresh, so a new screen starts with nothing selected.
     */
    public void loadData() {
        // A failed open or parse is only printed, and data keeps its earlier value. setValue must
        // run on the main thread, so loadData must be called there.
        try (Reader reader = new InputStreamReader(getApplication().getAssets().open("stickers.json"))) {
            data.setValue(new Gson().fromJson(reader, new TypeToken<List<CategoryModels.CategoryModel>>() {}.getType()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
