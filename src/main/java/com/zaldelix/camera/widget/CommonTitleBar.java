/*
 * Builds a horizontal bar in code: a back text that calls the activity's onBackPressed, then a
 * title read from the CommonTitleBar title attribute.
 */
package com.zaldelix.camera.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldelix.camera.R;

/**
 * The title bar of the account screens: a back button that closes the screen, and the title.
 */
public class CommonTitleBar extends LinearLayout {
    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView back = new TextView(context);
        back.setText(R.string.back);
        // Padding is given in pixels, not dp.
        back.setPadding(32, 0, 32, 0);
        back.setOnClickListener(v -> {
            // Only an Activity context can go back; with any other context the click does nothing.
            if (context instanceof Activity) {
                ((Activity) context).onBackPressed();
            }
        });
        addView(back);
        TextView title = new TextView(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        title.setText(a.getString(R.styleable.CommonTitleBar_title));
        // The TypedArray is recycled once the title is read; a missing title attribute leaves the
        // title empty.
        a.recycle();
        title.setTextColor(Color.BLACK);
        title.setTextSize(17);
        addView(title);
    }
}
