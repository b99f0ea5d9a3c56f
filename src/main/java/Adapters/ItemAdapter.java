/*
 * Shows one tab's ImageTextItem rows in five layouts that repeat in turn. The item's position
 * picks a view type, the view type picks a layout from LAYOUTS, and every layout gets the item as
 * BR.item.
 */
package Adapters;

import DataModels.ItemModels;

import android.content.Context;

import com.zaldelix.effect.AppResources;
import com.zaldelix.effect.BR;
import com.lhl.databinding.ui.RecyclerViewAdapter;

/**
 * The items of one tab; the five image-and-text layouts take turns.
 */
public class ItemAdapter extends RecyclerViewAdapter<ItemModels.ImageTextItem> {
    private static final int[] LAYOUTS = {AppResources.LayoutIds.imageText, AppResources.LayoutIds.imageTextAlt,
            AppResources.LayoutIds.imageTextThird, AppResources.LayoutIds.imageTextFourth, AppResources.LayoutIds.imageTextFifth};

    public ItemAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Cycles through the layouts by position. For example, position 7 gives 7 % 5 = 2, which
        // is imageTextThird, and positions 0, 5 and 10 all give imageText.
        return position % LAYOUTS.length;
    }

    @Override
    public int layout(int viewType) {
        // The view types made above run from 0 to LAYOUTS.length - 1, so they index LAYOUTS
        // directly.
        return LAYOUTS[viewType];
    }

    @Override
    public int getModelId(int viewType) {
        return BR.item;
    }
}
