/*
 * Replacement of com.flyjingfish.shadowlayoutlib.ShadowLayout (a shadowed container no registry here
 * serves): a plain container view that lays out its children as a FrameLayout, without the shadow.
 */
package com.flyjingfish.shadowlayoutlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
