/*
 * Lists images from the media store for one album folder. loadImages queries off the main thread
 * and publishes name and path pairs through getImages, newest first by modification date.
 */
package com.zaldelix.camera.viewmodel;

import android.app.Application;
import android.database.Cursor;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zaldelix.camera.model.Image;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ImageViewModel extends AndroidViewModel {

    private MutableLiveData<List<Image>> images = new MutableLiveData<>();

    public ImageViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<List<Image>> getImages() {
        return images;
    }

    /**
     * id -1 loads every image, matching the all-images entry from AlbumViewModel. Any other value
     * filters by that bucket id. The query runs on an io thread, and the list is set on the main
     * thread. A failed query is only printed, and no list is set.
     */
    public void loadImages(int id) {
        Observable.just("")
                .map(f -> queryImages(id, f))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> postImages(list), Throwable::printStackTrace);
    }

    private List queryImages(int id, String s) throws Throwable {
        List result = new ArrayList<>();
        // Index 0 is the file path and index 1 the display name; only these two columns are read
        // below.
        String[] IMAGE_PROJECTION = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.SIZE};
        Cursor cursor;
        if (id == -1) {
            cursor = getApplication().getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        } else {
            // Example: id 42 keeps only rows whose bucket id column equals the argument "42".
            cursor = getApplication().getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION, MediaStore.Images.Media.BUCKET_ID + " = ?", new String[]{String.valueOf(id)}, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        }

        // A null cursor or a query with no rows gives an empty list, which is still published.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    Image image = new Image();
                    image.name = cursor.getString(1);
                    image.path = cursor.getString(0);
                    result.add(image);
                    cursor.moveToNext();
                }
            }
            cursor.close();
        }
        return result;
    }

    private void postImages(List list) throws Throwable {
        images.setValue(list);
    }
}
