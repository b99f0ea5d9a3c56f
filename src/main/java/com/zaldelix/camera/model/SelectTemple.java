/*
 * A template with an id and a bitmap source; all instances share one round transform whose 10dp
 * radii are converted to pixels once, at class load.
 */
package com.zaldelix.camera.model;

import android.graphics.Bitmap;

import com.lhl.image.transform.ITransform;
import com.lhl.image.transform.RoundTransform;
import com.lhl.screen.ScreenManager;

public class SelectTemple {
    public String id;
    public Bitmap src;

    public static ITransform transform = new RoundTransform(ScreenManager.dip2px(10), ScreenManager.dip2px(10));
}
