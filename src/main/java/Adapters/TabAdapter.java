/*
 * Shows the filter tabs as RecyclerView items. Each TabItem is bound as BR.item into the
 * itemEffectTab layout, which reads its title and selected flag.
 */
package Adapters;

import android.content.Context;

import com.zaldelix.effect.AppResources;
import com.zaldelix.effect.BR;
import com.lhl.databinding.ui.RecyclerViewAdapter;

/**
 * The filter tabs.
 */
public class TabAdapter extends RecyclerViewAdapter<TabAdapter.TabItem> {

    public static class TabItem {
        public String title;
        public boolean selected;
    }

    public TabAdapter(Context context) {
        super(context);
    }

    @Override
    public int layout(int viewType) {
        return AppResources.LayoutIds.itemEffectTab;
    }

    @Override
    public int getModelId(int viewType) {
        return BR.item;
    }
}
