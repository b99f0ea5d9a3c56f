/*
 * Lists ChangeHairModel items: the base adapter inflates item_change_hair for every view type and
 * binds each item through the fixed variable id from getModelId, which ignores its argument.
 */
package com.zaldelix.camera.ui.adapter;

import android.content.Context;

import com.zaldelix.camera.R;
import com.zaldelix.camera.model.ChangeHairModel;
import com.lhl.databinding.ui.RecyclerViewAdapter;

public class ChangeHairAdapter extends RecyclerViewAdapter<ChangeHairModel> {
    public ChangeHairAdapter(Context context) {
        super(context);
    }

    @Override
    public int layout(int viewType) {
        return R.layout.item_change_hair;
    }

    @Override
    public int getModelId(int position) {
        // data binding variable id of the item
        return 3;
    }
}
