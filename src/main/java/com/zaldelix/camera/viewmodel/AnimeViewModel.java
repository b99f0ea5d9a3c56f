/*
 * Turns an image file into an anime-style picture through the application's processor and
 * publishes where the result was saved. generateAnime hands the processor an AnimeRequest, a
 * StreamSource that opens the file only when asked, and a listener. onSuccess decodes the returned
 * Base64 text, writes it as a PNG in the cache directory and sets animeResult to its absolute
 * path. A processor error or a write failure sets animeResult to null and then an empty string,
 * and shows a toast. A failed open only logs, tracks and hands null back to the processor.
 */
package com.zaldelix.camera.viewmodel;

import Analytics.Tracker;

import android.app.Application;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zaldelix.base.utils.CacheManager;
import com.zaldelix.base.utils.ToastUtils;
import com.zaldelix.camera.R;
import com.zaldelix.volc.Base64Utils;
import com.zaldelix.volc.baiduai.AnimeRequest;
import com.zaldelix.volc.baiduai.ImageProcessor;
import com.zaldelix.volc.baiduai.ProcessListener;
import com.zaldelix.volc.baiduai.StreamSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class AnimeViewModel extends BaseAppViewModel {
    public static final String TAG = "PhotographViewModel";
    /**
     * After any failure the value left here is the empty string, so an observer that starts later
     * sees the empty string rather than null.
     */
    private MutableLiveData<String> animeResult = new MutableLiveData<>();

    public AnimeViewModel(@NonNull Application application) {
        super(application);
    }

    public void generateAnime(String path) {
        AnimeRequest request = new AnimeRequest();
        app.processor.generateAnime(request, new StreamSource() {
            @Override
            public InputStream open() {
                // A missing or unreadable file raises an IOException from openInputStream. The
                // "inputImage2bytes" event then records the path and message with position
                // "anime", and null goes back to the processor.
                try {
                    return app.getContentResolver().openInputStream(Uri.fromFile(new File(path)));
                } catch (IOException e) {
                    e.printStackTrace();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("position", "anime");
                    map.put("path", path);
                    map.put("errorMessage", e.getMessage());
                    Tracker.getInstance().track("inputImage2bytes", map, null);
                    return null;
                }
            }
        }, new ProcessListener() {
            @Override
            public void onStart() {
                ImageProcessor.process(this);
            }

            @Override
            public void onError(String message) {
                Log.e(TAG, "ooError:" + message);
                // setValue notifies active observers at once, so they receive null and then the
                // empty string. Both calls must run on the main thread.
                animeResult.setValue(null);
                animeResult.setValue("");
                ToastUtils.show(app, app.getString(R.string.image_processing_faled));
            }

            @Override
            public void onSuccess(String result) {
                Log.e(TAG, "onSuccess:" + result);
                try {
                    File cacheDir = CacheManager.getInstance().getCacheDir();
                    if (!cacheDir.exists()) {
                        cacheDir.mkdirs();
                    }
                    // The name is the wall-clock time in milliseconds, such as 123456789.png.
                    File animeFile = new File(cacheDir, System.currentTimeMillis() + ".png");
                    // try-with-resources closes the stream before animeResult is set, so the
                    // published path always points at a fully written file.
                    try (FileOutputStream outputStream = new FileOutputStream(animeFile)) {
                        byte[] bytes = Base64Utils.decode(result, Base64.DEFAULT);
                        outputStream.write(bytes);
                        outputStream.flush();
                    }
                    animeResult.setValue(animeFile.getAbsolutePath());
                } catch (IOException ex) {
                    ex.printStackTrace();
                    animeResult.setValue(null);
                    animeResult.setValue("");
                    ToastUtils.show(app, app.getString(R.string.image_processing_faled));
                }
            }
        });

    }

    public LiveData<String> getAnimeResult() {
        return animeResult;
    }
}
