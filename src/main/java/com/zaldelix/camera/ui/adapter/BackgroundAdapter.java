/*
 * Binds Config.Background items into a list: the base RecyclerViewAdapter inflates the layout
 * returned by layout and binds each item to the variable id returned by getModelId, whatever the
 * view type.
 */
package com.zaldelix.camera.ui.adapter;

import android.content.Context;

import com.zaldelix.camera.R;
import com.zaldelix.camera.model.Config;
import com.lhl.databinding.ui.RecyclerViewAdapter;

public class BackgroundAdapter extends RecyclerViewAdapter<Config.Background> {

    private int selectedId;

    public BackgroundAdapter(Context context,int selectedId) {
        super(context);
        this.selectedId = selectedId;
    }

    @Override
    public int layout(int viewType) {
        return R.layout.item_background;
    }

    @Override
    public int getModelId(int viewType) {
        // data binding variable id of the item
        return 3;
    }


}
