// Replacement of the com.lhl framework (not served by any registry): shared parts of its base screens.
package com.lhl.databinding.ui;

import android.app.Application;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.lhl.screen.inter.FullScreen;
import com.lhl.screen.inter.NotScreenShot;
import com.lhl.screen.inter.StatusBarColor;
import com.lhl.screen.inter.StatusBarTextColorBlack;

final class Screens {
    private static final ViewModelStore FALLBACK_STORE = new ViewModelStore();

    private Screens() {
    }

    /**
     * The application-wide provider: its ViewModels live in the Application's store (one store
     * for the process when the Application keeps none), so every screen shares them.
     */
    static ViewModelProvider appProvider(Application application) {
        ViewModelStoreOwner owner = application instanceof ViewModelStoreOwner
                ? (ViewModelStoreOwner) application : () -> FALLBACK_STORE;
        return new ViewModelProvider(owner, ViewModelProvider.AndroidViewModelFactory.getInstance(application));
    }

    static boolean isScreen(Object screen) {
        return screen instanceof FullScreen || screen instanceof StatusBarColor
                || screen instanceof StatusBarTextColorBlack || screen instanceof NotScreenShot;
    }

    /**
     * Applies the screen interfaces the screen implements to the window.
     */
    static void apply(Window window, Object screen) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility() & ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (screen instanceof FullScreen) {
            // Content is laid out under a transparent status bar.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        if (screen instanceof StatusBarColor) {
            window.setStatusBarColor(((StatusBarColor) screen).statusBarColor());
        }
        if (screen instanceof StatusBarTextColorBlack) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        if (screen instanceof NotScreenShot) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
