package com.zaldelix.effect.widget.gradientRadius;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A view whose size keeps the ratio ratioWidth : ratioHeight.
 */
public interface AspectRatioView {

    /**
     * -1: measured as usual; 0: the height is kept and the width follows the ratio;
     * 1: the width is kept and the height follows the ratio.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({-1, 0, 1})
    @interface AspectMode {
    }

    void setAspect(@AspectMode int aspectMode, int ratioWidth, int ratioHeight);

    void setAspectRatio(int width, int height);
}
