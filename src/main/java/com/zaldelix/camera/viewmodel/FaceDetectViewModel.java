/*
 * Exposes a Bitmap through LiveData and offers checkFace, which shows a short toast from the
 * application context when the private faceCount equals 1. The face argument is not read.
 */
package com.zaldelix.camera.viewmodel;

import android.app.Application;
import android.graphics.Bitmap;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class FaceDetectViewModel extends BaseAppViewModel {

    private int faceCount = 0;
    /**
     * This field is public, so callers can set it directly. getBitmap returns the same object as
     * read-only LiveData.
     */
    public MutableLiveData<Bitmap> bitmap = new MutableLiveData<>();
    public FaceDetectViewModel(@NonNull Application application) {
        super(application);
    }
    public void checkFace(Bitmap face){
        if(faceCount == 1){
            Toast.makeText(app,"没有发现人脸",Toast.LENGTH_SHORT).show();
        }
    }

    public LiveData<Bitmap> getBitmap() {
        return bitmap;
    }
}
