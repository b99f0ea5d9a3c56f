/*
 * One selectable hair item with a source and a name, unselected by default.
 */
package com.zaldelix.camera.model;

import com.lhl.image.transform.ITransform;
import com.lhl.image.transform.RoundTransform;
import com.lhl.screen.ScreenManager;

public class ChangeHairModel {
    public String src;
    public String name;
    public boolean select=false;

    /**
     * Shared by all instances; both 8dp radii are converted to pixels once, when the class loads.
     */
    public static ITransform transform=new RoundTransform(ScreenManager.dip2px(8),ScreenManager.dip2px(8));
}
