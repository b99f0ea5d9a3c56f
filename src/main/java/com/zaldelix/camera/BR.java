package com.zaldelix.camera;

/**
 * Data-binding variable ids. The camera bindings name the others by number: 1 the screen, 2 the
 * config, 3 the list item or model, 4 and 6 the dialog, 5 the fragment.
 */
public class BR {
    public static final int _all = 0;
}
