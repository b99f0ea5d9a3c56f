package com.zaldelix.camera.model;

/**
 * One album bucket: its cover path and how many images it holds.
 */
public class ImageDir {
    public int id;
    public String name;
    public String path;
    public int size;
    public boolean isSelect;
}
