// Replacement of the com.lhl framework (not served by any registry): Result through a headless fragment.
package com.lhl.result;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lhl.result.activity.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends requests through a headless fragment added to the activity's fragment manager (or the
 * fragment's child manager), which hands the answers to the callbacks by request code.
 */
public class ResultImpl implements Result {
    private static final String TAG = "com.lhl.result.ResultImpl";
    private static final int PHOTO_ALBUM_REQUEST = 0x7A1;

    private final Context context;
    private final FragmentManager manager;

    /**
     * The activity must be a FragmentActivity.
     */
    public ResultImpl(Activity activity) {
        this.context = activity;
        this.manager = ((FragmentActivity) activity).getSupportFragmentManager();
    }

    public ResultImpl(Fragment fragment) {
        this.context = fragment.requireContext();
        this.manager = fragment.getChildFragmentManager();
    }

    /** The given permissions not granted yet; with none given, those the app's manifest asks for. */
    @Override
    public String[] check(String... permissions) {
        if (permissions.length == 0) {
            try {
                String[] requested = context.getPackageManager().getPackageInfo(context.getPackageName(),
                        PackageManager.GET_PERMISSIONS).requestedPermissions;
                permissions = requested == null ? permissions : requested;
            } catch (PackageManager.NameNotFoundException e) {
                return permissions;
            }
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }

    @Override
    public void requestPermissions(int requestCode, PermissionCallback callback, String... permissions) {
        String[] missing = check(permissions);
        if (missing.length == 0) {
            callback.onResult(missing);
            return;
        }
        holder().request(requestCode, missing, callback);
    }

    @Override
    public void startActivityForResult(int requestCode, Intent intent, ResultCallback callback) {
        holder().start(requestCode, intent, callback);
    }

    @Override
    public void photo2PhotoAlbum(ResultCallback callback) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        holder().start(PHOTO_ALBUM_REQUEST, intent, (requestCode, resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                callback.onActivityResult(requestCode, resultCode, data);
            }
        });
    }

    private Holder holder() {
        Fragment fragment = manager.findFragmentByTag(TAG);
        if (fragment instanceof Holder) {
            return (Holder) fragment;
        }
        Holder holder = new Holder();
        manager.beginTransaction().add(holder, TAG).commitNowAllowingStateLoss();
        return holder;
    }

    /**
     * The headless fragment: starts the requests and receives their answers.
     */
    public static class Holder extends Fragment {
        private final SparseArray<ResultCallback> results = new SparseArray<>();
        private final SparseArray<PermissionCallback> permissions = new SparseArray<>();

        void start(int requestCode, Intent intent, ResultCallback callback) {
            results.put(requestCode, callback);
            startActivityForResult(intent, requestCode);
        }

        void request(int requestCode, String[] missing, PermissionCallback callback) {
            permissions.put(requestCode, callback);
            requestPermissions(missing, requestCode);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            ResultCallback callback = results.get(requestCode);
            results.remove(requestCode);
            if (callback != null) {
                callback.onActivityResult(requestCode, resultCode, data);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] asked, @NonNull int[] grantResults) {
            PermissionCallback callback = permissions.get(requestCode);
            permissions.remove(requestCode);
            if (callback == null) {
                return;
            }
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < asked.length; i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(asked[i]);
                }
            }
            callback.onResult(denied.toArray(new String[0]));
        }
    }
}
