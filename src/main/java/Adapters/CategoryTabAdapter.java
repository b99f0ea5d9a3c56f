/*
 * Binds a list of TabItem rows into RecyclerView items. Every row, whatever its view type, uses
 * the single categoryTab layout and is passed to it as the BR.item variable.
 */
package Adapters;

import android.content.Context;

import com.zaldelix.effect.AppResources;
import com.zaldelix.effect.BR;
import com.lhl.databinding.ui.RecyclerViewAdapter;

/**
 * The tab bar of the organic home.
 */
public class CategoryTabAdapter extends RecyclerViewAdapter<CategoryTabAdapter.TabItem> {

    /**
     * One tab of the bar. The layout reads name and selected through BR.item, and nothing in this
     * adapter changes them.
     */
    public static class TabItem {
        public String name;
        public boolean selected;
    }

    public CategoryTabAdapter(Context context) {
        super(context);
    }

    @Override
    public int layout(int viewType) {
        return AppResources.LayoutIds.categoryTab;
    }

    @Override
    public int getModelId(int viewType) {
        return BR.item;
    }
}
