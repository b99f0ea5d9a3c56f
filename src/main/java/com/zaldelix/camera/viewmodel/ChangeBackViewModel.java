/*
 * Runs background replacement through the application's processor. replaceBackground gives the
 * processor a supplier that opens the photo lazily through openImageStream, together with a
 * listener. On success the Base64 result is decoded into the foreground bitmap and the named asset
 * into the background. BitmapUtils.merge combines the two before they are written to a timestamped
 * file in the cache directory. A processor error and an IOException both end the same way, with a
 * null value and a toast.
 */
package com.zaldelix.camera.viewmodel;

import Analytics.Tracker;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zaldelix.base.utils.BitmapUtils;
import com.zaldelix.base.utils.CacheManager;
import com.zaldelix.base.utils.ToastUtils;
import com.zaldelix.camera.R;
import com.zaldelix.volc.Base64Utils;
import com.zaldelix.volc.baiduai.ImageProcessor;
import com.zaldelix.volc.baiduai.ProcessListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * Replaces a photo's background. The file at photoPath goes to the processor, the returned image is
 * merged with the asset backgroundPath, and the PNG path is published, or null on failure.
 */
public class ChangeBackViewModel extends BaseAppViewModel {
    /**
     * Null means the last attempt failed. A non-null value is the absolute path of a fully flushed
     * PNG.
     */
    private MutableLiveData<String> imagePath = new MutableLiveData<>();

    public ChangeBackViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns null when the file can't be opened, after tracking an "inputImage2bytes" event
     * tagged "changeBack" with the path and message. The processor then receives that null.
     */
    private InputStream openImageStream(String path) {
        try {
            return app.getContentResolver().openInputStream(Uri.fromFile(new File(path)));
        } catch (IOException e) {
            e.printStackTrace();
            HashMap<String, Object> map = new HashMap<>();
            map.put("position", "changeBack");
            map.put("path", path);
            map.put("errorMessage", e.getMessage());
            Tracker.getInstance().track("inputImage2bytes", map, null);
            return null;

        }
    }

    /**
     * photoPath is a filesystem path, while backgroundPath is an asset name opened through
     * AssetManager.
     */
    public void replaceBackground(String photoPath, String backgroundPath) {
        // The lambda delays opening the photo until the processor calls it.
        app.processor.processImage(() -> openImageStream(photoPath), new ProcessListener() {
            @Override
            public void onStart() {
                ImageProcessor.process(this);
            }

            @Override
            public void onError(String message) {
                imagePath.setValue(null);
                ToastUtils.show(app, app.getString(R.string.image_processing_faled));
            }

            @Override
            public void onSuccess(String result) {
                File cacheDir = CacheManager.getInstance().getCacheDir();
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs();
                }
                File file = new File(cacheDir, System.currentTimeMillis() + ".png");
                // The stream is declared outside the try so that finally can close it whichever
                // step throws. failed carries the outcome past finally, so the toast and the null
                // come only after the file is closed.
                FileOutputStream outputStream = null;
                boolean failed = false;
                try {
                    outputStream = new FileOutputStream(file);
                    byte[] bytes = Base64Utils.decode(result, Base64.DEFAULT);
                    Bitmap foreground = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    Bitmap background;
                    // try-with-resources closes the asset stream as soon as the background is
                    // decoded.
                    try (InputStream source = app.getAssets().open(backgroundPath)) {
                        background = BitmapFactory.decodeStream(source);
                    }
                    Bitmap merge = BitmapUtils.merge(foreground, background);
                    // PNG is lossless, so the quality argument of 100 does not change the output.
                    merge.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    outputStream.flush();
                    // Success is published inside the try, after flush. An IOException at any
                    // earlier step skips this line and sets failed instead.
                    imagePath.setValue(file.getAbsolutePath());
                } catch (IOException e) {
                    e.printStackTrace();
                    failed = true;
                } finally {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (failed) {
                    ToastUtils.show(app, app.getString(R.string.image_processing_faled));
                    imagePath.setValue(null);
                }

            }
        });
    }

    public LiveData<String> getImagePath() {
        return imagePath;
    }
}
