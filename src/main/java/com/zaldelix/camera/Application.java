package com.zaldelix.camera;

/**
 * The app's Application: holds the services the screens reach through getApplication().
 */
public class Application extends android.app.Application {
}
