package com.zaldelix.camera.model;

/**
 * One image of the album.
 */
public class Image {
    public String name;
    public String path;
}
