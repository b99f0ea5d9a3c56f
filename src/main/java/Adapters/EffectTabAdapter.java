/*
 * Shows the sticker categories as RecyclerView items. Each CategoryModel, whatever its view type,
 * is bound into the itemEffectCategory layout as BR.item, so the layout reads its name and
 * selected flag.
 */
package Adapters;

import DataModels.CategoryModels;

import android.content.Context;

import com.zaldelix.effect.AppResources;
import com.zaldelix.effect.BR;
import com.lhl.databinding.ui.RecyclerViewAdapter;

/**
 * The sticker categories.
 */
public class EffectTabAdapter extends RecyclerViewAdapter<CategoryModels.CategoryModel> {

    public EffectTabAdapter(Context context) {
        super(context);
    }

    @Override
    public int layout(int viewType) {
        return AppResources.LayoutIds.itemEffectCategory;
    }

    @Override
    public int getModelId(int viewType) {
        return BR.item;
    }
}
