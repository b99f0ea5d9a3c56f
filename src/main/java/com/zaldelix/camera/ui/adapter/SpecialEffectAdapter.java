/*
 * Lists Config.SpecialEffect items: the base adapter inflates item_special_effect for every view
 * type and binds each item through the fixed variable id from getModelId.
 */
package com.zaldelix.camera.ui.adapter;

import android.content.Context;

import com.zaldelix.camera.R;
import com.zaldelix.camera.model.Config;
import com.lhl.databinding.ui.RecyclerViewAdapter;

public class SpecialEffectAdapter extends RecyclerViewAdapter<Config.SpecialEffect> {
    public SpecialEffectAdapter(Context context) {
        super(context);
    }

    @Override
    public int layout(int viewType) {
        return R.layout.item_special_effect;
    }

    @Override
    public int getModelId(int viewType) {
        // data binding variable id of the item
        return 3;
    }
}
