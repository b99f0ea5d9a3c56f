package com.zaldelix.base.utils;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's cache of produced images. init(Context) is called by the Application.
 */
public class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();
    private Context context;
    private final List<File> files = new ArrayList<>();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The app's cache directory (created if missing). */
    public File getCacheDir() {
        return dir(context.getCacheDir());
    }

    /** The directory for processed images under the cache (created if missing). */
    public File getImageCacheDir() {
        return dir(new File(context.getCacheDir(), "images"));
    }

    /** Records a file the app produced into the cache. */
    public synchronized void registerFile(File file) {
        files.add(file);
    }

    private static File dir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
