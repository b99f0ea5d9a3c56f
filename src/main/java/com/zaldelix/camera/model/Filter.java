/*
 * Plain holder of a title, an SVGA path and an integer type.
 */
package com.zaldelix.camera.model;

public class Filter {
    public String title;
    public String svgaPath;
    public int type;
}
