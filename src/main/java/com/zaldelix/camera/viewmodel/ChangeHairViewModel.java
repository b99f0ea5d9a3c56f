/*
 * Offers hairstyle images read from a Config, and merges the user's photo with a chosen style
 * through the application's processor. loadHairs fills separate man and woman lists, and
 * showHairsForGender publishes one of them through hairs. changeHair passes two lazy stream
 * suppliers to mergeImages: one for the photo file and one for the hairstyle asset. The Base64
 * result is written as a .jpg into the cache directory, and resultPath receives its path, or null
 * on failure.
 */
package com.zaldelix.camera.viewmodel;

import android.app.Application;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zaldelix.base.utils.CacheManager;
import com.zaldelix.base.utils.ToastUtils;
import com.zaldelix.camera.R;
import com.zaldelix.camera.model.ChangeHairModel;
import com.zaldelix.camera.model.Config;
import com.zaldelix.volc.Base64Utils;
import com.zaldelix.volc.baiduai.ImageProcessor;
import com.zaldelix.volc.baiduai.ProcessListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import Analytics.Tracker;

public class ChangeHairViewModel extends AndroidViewModel {
    private MutableLiveData<List<ChangeHairModel>> hairs = new MutableLiveData<>();
    List<ChangeHairModel> manHairs = new ArrayList<>();
    List<ChangeHairModel> womanHairs = new ArrayList<>();
    private MutableLiveData<String> resultPath = new MutableLiveData<>();
    /**
     * cacheDir is resolved once, when the view model is created, and is reused for every result.
     */
    CacheManager cacheManager = CacheManager.getInstance();
    File cacheDir = cacheManager.getCacheDir();

    public ChangeHairViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The method is static, so it takes the application explicitly. It returns null when the file
     * can't be opened, after tracking "inputImage2bytes" with position "merge_source".
     */
    private static InputStream openSourceStream(com.zaldelix.camera.Application application, String sourcePath) {
        try {
            return application.getContentResolver().openInputStream(Uri.fromFile(new File(sourcePath)));
        } catch (IOException e) {
            e.printStackTrace();
            HashMap<String, Object> map = new HashMap<>();
            map.put("position", "merge_source");
            map.put("path", sourcePath);
            map.put("errorMessage", e.getMessage());
            Tracker.getInstance().track("inputImage2bytes", map, null);
            return null;
        }
    }

    private InputStream openAssetStream(String targetPath) {
        Log.e("onSuccess", targetPath);
        try {
            // strip the "file:///android_asset/" prefix to get the asset name
            return targetPath.contains("file:///android_asset") ? getApplication().getAssets().open(targetPath.substring(22)) : null;
        } catch (IOException e) {
            e.printStackTrace();
            HashMap<String, Object> map = new HashMap<>();
            map.put("position", "merge_target");
            map.put("path", targetPath);
            map.put("errorMessage", e.getMessage());
            Tracker.getInstance().track("inputImage2bytes", map, null);
            return null;
        }
    }

    public LiveData<String> getResultPath() {
        return resultPath;
    }

    public LiveData<List<ChangeHairModel>> getHairs() {
        return hairs;
    }

    public void changeHair(String sourcePath, String targetPath) {
        // AndroidViewModel.getApplication is generic, so it returns the app's own Application
        // subclass directly, and that subclass carries the processor.
        com.zaldelix.camera.Application app = getApplication();
        app.processor.mergeImages(() -> openSourceStream(app, sourcePath),
                () -> openAssetStream(targetPath), new ProcessListener() {
                    @Override
                    public void onStart() {
                        ImageProcessor.process(this);
                    }

                    @Override
                    public void onError(String message) {
                        Log.e("onSuccess", "onError:" + message);
                        resultPath.setValue(null);
                        ToastUtils.show(app, app.getString(R.string.image_processing_faled));
                    }

                    @Override
                    public void onSuccess(String result) {
                        Log.e("onSuccess", "onSuccess");
                        byte[] bytes = Base64Utils.decode(result, Base64.DEFAULT);
                        // The file is named by the milliseconds since boot, such as 5234567.jpg.
                        File outputFile = new File(cacheDir, SystemClock.uptimeMillis() + ".jpg");
                        FileOutputStream out = null;
                        try {
                            out = new FileOutputStream(outputFile);
                            out.write(bytes);
                            out.flush();
                            // The path is published before the file is recorded with the cache
                            // manager. Any exception publishes null and shows the failure toast,
                            // as onError does.
                            resultPath.setValue(outputFile.getAbsolutePath());
                            cacheManager.registerFile(outputFile);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Because Exception is caught, a failure in registerFile also lands
                            // here. By then the path has already been published, so observers see
                            // the path and then null.
                            resultPath.setValue(null);
                            ToastUtils.show(app, app.getString(R.string.image_processing_faled));
                        } finally {
                            if (out != null) {
                                try {
                                    out.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Publishes the stored list itself, not a copy.
     */
    public void showHairsForGender(boolean man) {
        if (man) {
            hairs.setValue(manHairs);
        } else {
            hairs.setValue(womanHairs);
        }
    }

    /**
     * Entries are appended to the existing lists without clearing them, and the first entry of
     * each list is marked selected. config.man and config.woman must each hold at least one hair,
     * or get(0) throws. Each Hair's imagePath becomes src, and its name stays name.
     */
    public void loadHairs(Config config) {
        for (Config.Hair man : config.man) {
            ChangeHairModel hair = new ChangeHairModel();
            hair.src = man.imagePath;
            hair.name = man.name;
            manHairs.add(hair);
        }
        manHairs.get(0).select = true;
        for (Config.Hair woman : config.woman) {
            ChangeHairModel hair = new ChangeHairModel();
            hair.src = woman.imagePath;
            hair.name = woman.name;
            womanHairs.add(hair);
        }
        womanHairs.get(0).select = true;
    }
}
