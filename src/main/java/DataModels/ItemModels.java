package DataModels;

import java.util.List;

/**
 * The tabs of the organic home and their image-and-text items (assets/tabs.json).
 */
public class ItemModels {

    public static class TabData {
        public String name;
        public List<ImageTextItem> items;
    }

    public static class ImageTextItem {
        public String title;
        public String imageUrl;
        /** The URI the item opens; an item without one only shows. */
        public String link;
    }
}
