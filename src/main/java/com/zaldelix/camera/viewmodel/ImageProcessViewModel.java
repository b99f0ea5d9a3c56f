/*
 * Runs one image edit for each processImage call. It builds a FaceEditRequest with the target,
 * then passes the app's processor a source that opens the file at path and a listener that turns
 * the outcome into resultPath. Callers observe getResultPath: a file path means success, and null
 * means the edit failed or its result could not be saved.
 */
package com.zaldelix.camera.viewmodel;

import Analytics.Tracker;

import android.app.Application;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zaldelix.base.utils.CacheManager;
import com.zaldelix.base.utils.ToastUtils;
import com.zaldelix.camera.R;
import com.zaldelix.volc.Base64Utils;
import com.zaldelix.volc.baiduai.FaceEditRequest;
import com.zaldelix.volc.baiduai.ImageProcessor;
import com.zaldelix.volc.baiduai.ProcessListener;
import com.zaldelix.volc.baiduai.StreamSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * Sends the image at path to the app's processor with target. It saves the Base64 result as a
 * cached jpg and publishes its path, or null on failure.
 */
public class ImageProcessViewModel extends BaseAppViewModel {
    public static final String TAG = "AllAgeViewModel";
    /**
     * Set from listener callbacks with setValue, which must run on the main thread.
     */
    private MutableLiveData<String> resultPath = new MutableLiveData<>();
    public ImageProcessViewModel(@NonNull Application application) {
        super(application);
    }

    public void processImage(final String path,int target) {

        FaceEditRequest request = new FaceEditRequest();
        request.target=target;
        app.processor.processRequest(request,new StreamSource() {
            @Override
            public InputStream open() {
                // The path is read as a file URI through the content resolver. If it cannot be
                // opened, the error is tracked together with the path and message, and null is
                // returned.
                try {
                    return app.getContentResolver().openInputStream(Uri.fromFile(new File(path)));
                } catch (IOException e) {
                    e.printStackTrace();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("position", "dealImage");
                    map.put("path", path);
                    map.put("errorMessage", e.getMessage());
                    Tracker.getInstance().trackError("inputImage2bytes", map, null);
                    return null;
                }
            }
        }, new ProcessListener() {
            @Override
            public void onStart() {
                // When the processor starts, the listener passes itself to ImageProcessor.process.
                ImageProcessor.process(this);
            }

            @Override
            public void onError(String message) {
                Log.e(TAG, "ooError:"+message);
                // null marks the failure for observers, and a toast also tells the user.
                resultPath.setValue(null);
                ToastUtils.show(app,app.getString(R.string.process_image_err));
            }

            @Override
            public void onSuccess(String result) {
                Log.e(TAG, "onSuccess:"+result);
                byte[] bytes = Base64Utils.decode(result, Base64.DEFAULT);
                // The output is named by the uptime in milliseconds, for example 12345678.jpg,
                // inside the image cache dir.
                File file = new File(CacheManager.getInstance().getImageCacheDir(), SystemClock.uptimeMillis() + ".jpg");
                FileOutputStream outputStream=null;
                try {
                    outputStream = new FileOutputStream(file);
                    outputStream.write(bytes);
                    outputStream.flush();
                    // The path is published only after the bytes were written and flushed; a write
                    // failure publishes null instead.
                    resultPath.setValue(file.getAbsolutePath());
                    // After publishing, the file is handed to CacheManager through registerFile.
                    CacheManager.getInstance().registerFile(file);
                }catch (Exception e){
                    e.printStackTrace();
                    resultPath.setValue(null);
                }finally {
                    try {
                        // Closing happens in finally, so the stream is released on both the
                        // success path and the failure path.
                        if (outputStream!=null){
                            outputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    public LiveData<String> getResultPath() {
        return resultPath;
    }
}
