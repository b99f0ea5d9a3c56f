/*
 * Holds the sticker data that Gson fills from a JSON list. Each category carries its own images,
 * and both levels keep a selected flag for the lists to show.
 */
package DataModels;

import java.util.List;

/**
 * The sticker categories and their images (assets/stickers.json).
 */
public class CategoryModels {

    public static class CategoryModel {
        public String name;
        public boolean selected;
        public List<ImageModel> images;
    }

    public static class ImageModel {
        /** file:///android_asset/... */
        public String path;
        public boolean selected;
    }
}
