package com.zaldelix.base.utils;

import com.lhl.image.transform.ITransform;
import com.lhl.image.transform.RoundTransform;
import com.lhl.screen.ScreenManager;

/**
 * The transform the bound images are loaded with.
 */
public final class ImageTransforms {
    /** Corners rounded by 8dp. */
    public static final ITransform transform = new RoundTransform(ScreenManager.dip2px(8), ScreenManager.dip2px(8));
}
