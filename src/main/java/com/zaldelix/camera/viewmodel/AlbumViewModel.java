/*
 * Builds the album folder list from the media store. loadDirs queries images off the main thread,
 * groups them by bucket name, and publishes the list through getDirs. Each folder carries its
 * bucket id, its name, a cover path and an image count. When any folder exists, an extra
 * all-images folder at the front sums every counted image.
 */
package com.zaldelix.camera.viewmodel;

import android.app.Application;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zaldelix.camera.model.ImageDir;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AlbumViewModel extends AndroidViewModel {
    private MutableLiveData<List<ImageDir>> dirs = new MutableLiveData<>();

    public AlbumViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<List<ImageDir>> getDirs() {
        return dirs;
    }

    /**
     * The query runs on an io thread, and the list is set on the main thread. A failed query is
     * only printed, and no list is set.
     */
    public void loadDirs() {
        Observable.just("")
                .map(this::queryImageDirs)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::postDirs, Throwable::printStackTrace);
    }

    private void postDirs(List list) throws Throwable {
        dirs.setValue(list);
    }

    private List queryImageDirs(String s) throws Throwable {
        // Column order matters: index 0 is the file path, 1 the bucket name, and 2 the bucket id.
        String[] IMAGE_PROJECTION = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.BUCKET_ID};
        // Within one bucket the newest image comes first, so each folder's cover path is its most
        // recently modified image.
        Cursor cursor = getApplication().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION, null, null, MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " ASC, " + MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        List<ImageDir> imageDirs = new ArrayList<>();

        if (cursor != null) {
            int total = 0;
            if (cursor.moveToFirst()) {
                ImageDir current = null;
                // Rows are sorted by bucket name, so images of one bucket are adjacent
                while (!cursor.isAfterLast()) {
                    String name = cursor.getString(1);
                    // Rows without a bucket name are skipped and are not counted in total.
                    if (TextUtils.isEmpty(name)) {
                        cursor.moveToNext();
                        continue;
                    }
                    total = total + 1;
                    // A row with the same name as the current folder only increments that folder's
                    // count.
                    if (current != null && cursor.getString(1).equals(current.name)) {
                        current.size = current.size + 1;
                        cursor.moveToNext();
                        continue;
                    }
                    current = new ImageDir();
                    current.id = cursor.getInt(2);
                    current.name = cursor.getString(1);
                    current.path = cursor.getString(0);
                    current.size = 1;
                    imageDirs.add(current);
                    cursor.moveToNext();

                }
            }
            // Example: rows A, A, B give folders A(2) and B(1). This step then adds the all-images
            // entry at index 0 with size 3, A's cover, id -1 and selected set. With no named rows
            // the list stays empty.
            if (imageDirs.size() > 0) {
                ImageDir first = imageDirs.get(0);
                ImageDir dir = new ImageDir();
                dir.size = total;
                dir.path = first.path;
                dir.id = -1;
                dir.name= "所有图片";
                dir.isSelect=true;
                imageDirs.add(0,dir);
            }
            cursor.close();
        }

        // A null cursor also yields an empty list.
        return imageDirs;
    }
}
