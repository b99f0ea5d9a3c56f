package DataModels;

import java.util.List;

/**
 * The filter tabs and their filters (assets/effects.json).
 */
public class EffectModels {

    public static class EffectTab {
        public String title;
        public List<EffectItem> items;
    }

    public static class EffectItem {
        public String name;
        /** The filter the filter API applies (1-78). */
        public int filterId;
        public boolean selected;
    }
}
