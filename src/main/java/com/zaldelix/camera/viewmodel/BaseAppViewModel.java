/*
 * Base for the app's view models; it keeps the application, cast to the app's own Application
 * type, in app for subclasses to use.
 */
package com.zaldelix.camera.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.zaldelix.camera.Application;

public class BaseAppViewModel extends AndroidViewModel {
    Application app;
    public BaseAppViewModel(@NonNull android.app.Application application) {
        super(application);
        app= (Application) application;
    }
}
