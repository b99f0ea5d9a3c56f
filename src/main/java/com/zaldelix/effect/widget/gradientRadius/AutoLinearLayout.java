/*
 * A LinearLayout that can force its size to a ratio read from XML or set in code. In aspect mode
 * -1 it measures like a plain LinearLayout. In mode 0 the width follows the height, and in mode 1
 * the height follows the width. Setters store the values and request a new layout.
 */
package com.zaldelix.effect.widget.gradientRadius;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;

import com.zaldelix.effect.AppResources;

public class AutoLinearLayout extends LinearLayout implements AspectRatioView {
    private int ratioWidth;
    private int ratioHeight;
    /**
     * Overwritten by readAttributes in every constructor, where the XML default is -1.
     */
    private int aspectMode = 1;

    public AutoLinearLayout(Context context) {
        this(context, null);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.readAttributes(context, attrs);
    }

    @RequiresApi(
            api = 21
    )
    public AutoLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.readAttributes(context, attrs);
    }

    @Override
    public void setAspect(@AspectRatioView.AspectMode int aspectMode, int ratioWidth, int ratioHeight) {
        this.aspectMode = aspectMode;
        this.ratioWidth = ratioWidth;
        this.ratioHeight = ratioHeight;
        this.requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        int height;
        if (this.aspectMode == -1) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // getDefaultSize gives the spec size for EXACTLY and AT_MOST and 0 for UNSPECIFIED;
            // children are measured with the original specs before the ratio is applied.
            width = getDefaultSize(0, widthMeasureSpec);
            height = getDefaultSize(0, heightMeasureSpec);
            this.setMeasuredDimension(width, height);
            this.measureChildren(widthMeasureSpec, heightMeasureSpec);
            width = this.getMeasuredWidth();
            height = this.getMeasuredHeight();
            int w = width;
            int h = height;
            // Example in mode 1: width 300 with ratio 16:9 gives h = (int)(300 * 0.5625) = 168.
            // Any other mode keeps the measured size, and either way the result is passed down as
            // EXACTLY specs.
            switch(this.aspectMode) {
                case 0:
                    w = (int)(height * (1.0F * this.ratioWidth / this.ratioHeight));
                    break;
                case 1:
                    h = (int)(width * (1.0F * this.ratioHeight / this.ratioWidth));
            }

            super.onMeasure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }

    }

    /**
     * Changes only the ratio and keeps the current aspect mode.
     */
    @Override
    public void setAspectRatio(int width, int height) {
        this.ratioWidth = width;
        this.ratioHeight = height;
        this.requestLayout();
    }

    protected void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppResources.StyleableIds.autoLinearLayout);
        this.ratioHeight = typedArray.getInt(AppResources.StyleableIds.autoLinearLayoutRatioHeight, 0);
        this.ratioWidth = typedArray.getInt(AppResources.StyleableIds.autoLinearLayoutRatioWidth, 0);
        this.aspectMode = typedArray.getInt(AppResources.StyleableIds.autoLinearLayoutAspectMode, -1);
        typedArray.recycle();
    }
}
