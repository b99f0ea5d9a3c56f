package com.zaldelix.camera.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image button that floats over the home screen's list.
 */
public class FloatImageView extends AppCompatImageView {
    public FloatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
