// Replacement of the com.lhl framework (not served by any registry): click and image helpers for data binding.
package com.lhl.databinding;

import android.view.View;
import android.widget.ImageView;

public class BindData {

    /**
     * Receives the id given to bindClick when its view is clicked.
     */
    public interface OnClickListener {
        void onClick(int id);
    }

    /**
     * A click on view calls target.onClick(id); a null target removes the click handler.
     */
    public static void bindClick(View view, OnClickListener target, int id) {
        if (target == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(v -> target.onClick(id));
    }

    /**
     * Shows the drawable resource; 0 clears the image.
     */
    public static void bindSrc(ImageView view, int resId) {
        if (resId == 0) {
            view.setImageDrawable(null);
        } else {
            view.setImageResource(resId);
        }
    }
}
