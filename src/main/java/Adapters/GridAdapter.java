/*
 * Shows one tab's filters as RecyclerView items. Each EffectItem is bound as BR.item into the
 * single itemEffectGrid layout, so every view type maps to that same layout.
 */
package Adapters;

import DataModels.EffectModels;

import android.content.Context;

import com.zaldelix.effect.AppResources;
import com.zaldelix.effect.BR;
import com.lhl.databinding.ui.RecyclerViewAdapter;

/**
 * The filters of one filter tab.
 */
public class GridAdapter extends RecyclerViewAdapter<EffectModels.EffectItem> {

    public GridAdapter(Context context) {
        super(context);
    }

    @Override
    public int layout(int viewType) {
        return AppResources.LayoutIds.itemEffectGrid;
    }

    @Override
    public int getModelId(int viewType) {
        return BR.item;
    }
}
