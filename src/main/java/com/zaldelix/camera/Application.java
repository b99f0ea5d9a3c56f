package com.zaldelix.camera;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * The app's Application: holds the services the screens reach through getApplication().
 * Its ViewModelStore holds the application-wide ViewModels every screen shares.
 */
public class Application extends android.app.Application implements ViewModelStoreOwner {
    private final ViewModelStore viewModelStore = new ViewModelStore();

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }
}
