package com.zaldelix.camera.databinding;

import android.view.View;

/**
 * Binding adapters the layouts use.
 */
public class ViewAdapters {
    public static class Click {
        /** Sets (or, with null, removes) the view's click listener. */
        public static void setOnClick(View view, View.OnClickListener listener) {
            view.setOnClickListener(listener);
        }
    }
}
