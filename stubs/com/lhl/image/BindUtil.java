// Replacement of the com.lhl framework (not served by any registry): image loading for data binding, handed to Glide.
package com.lhl.image;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lhl.image.transform.ITransform;

public class BindUtil {

    /**
     * Loads url (http(s), file, android.resource:// or file:///android_asset/) into the view
     * through Glide, with the transform when one is given. A null or empty url clears the view.
     */
    public static void loadImage(ImageView view, String url, ITransform transform) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(view).clear(view);
            view.setImageDrawable(null);
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(view).load(url);
        if (transform != null) {
            request = request.transform(transform);
        }
        request.into(view);
    }
}
