/*
 * Shows the images of one sticker category as RecyclerView items. Each ImageModel, whatever its
 * view type, is bound as BR.item into the itemImageList layout, which reads its path and selected
 * flag.
 */
package Adapters;

import DataModels.CategoryModels;

import android.content.Context;

import com.zaldelix.effect.AppResources;
import com.zaldelix.effect.BR;
import com.lhl.databinding.ui.RecyclerViewAdapter;

/**
 * The stickers of one category.
 */
public class ImageListAdapter extends RecyclerViewAdapter<CategoryModels.ImageModel> {

    public ImageListAdapter(Context context) {
        super(context);
    }

    @Override
    public int layout(int viewType) {
        return AppResources.LayoutIds.itemImageList;
    }

    @Override
    public int getModelId(int viewType) {
        return BR.item;
    }
}
