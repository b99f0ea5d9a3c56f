/*
 * Gives typed access to an image view and a text view found under a given view, throwing when
 * either is absent. It can also inflate its layout straight into a parent first.
 */
package com.zaldelix.camera.databinding;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zaldelix.camera.R;

/**
 * Holds the root and its two child views. The constructor is private, so instances come only from
 * bindView.
 */
public final class ImageTextBinding implements ViewBinding {
    @NonNull
    private final android.view.View rootView;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView textView;

    private ImageTextBinding(
        @NonNull android.view.View rootView,
        @NonNull android.widget.ImageView imageView,
        @NonNull android.widget.TextView textView
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @NonNull
    @Override
    public android.view.View getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextBinding inflateLayout(
        @NonNull LayoutInflater inflater,
        @NonNull android.view.ViewGroup root
    ) {
        // The layout is inflated into root, and root itself is then searched for the two views. A
        // null parent fails at once with the message "parent".
        if (root == null) {
                throw new NullPointerException("parent");
            }
        inflater.inflate(2131493133, root);
        return bindView(root);
    }

    @NonNull
    public static ImageTextBinding bindView(@NonNull android.view.View view) {

        // id of the view looked up last, reported when it is missing
        int missingId = R.id.imageView;
        android.widget.ImageView imageViewView = androidx.viewbinding.ViewBindings.findChildViewById(
            view, R.id.imageView);
        if (imageViewView != null) {
            // The reported id moves forward before the second lookup. A failure therefore names
            // the view that was missing: imageView if the first lookup fails, textView if the
            // second does.
            missingId = R.id.textView;
            android.widget.TextView textViewView = androidx.viewbinding.ViewBindings.findChildViewById(
                view, R.id.textView);
            if (textViewView != null) {
                return new ImageTextBinding(

                    view
                    , imageViewView
                    , textViewView
                );
            }
        }
        // getResourceName turns the id into its resource name for the message. It throws its own
        // exception if the id cannot be resolved.
        java.lang.String errMsg = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(errMsg));
    }
}
