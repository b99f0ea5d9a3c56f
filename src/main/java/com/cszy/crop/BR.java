package com.cszy.crop;

/**
 * Data-binding variable ids of the crop module.
 */
public class BR {
    public static final int _all = 0;

    public static final int click = 1;
}
