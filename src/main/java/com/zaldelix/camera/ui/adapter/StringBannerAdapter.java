/*
 * Feeds a list of strings to the base BannerAdapter at construction; each page is shown in the
 * item_single_image layout and bound through the fixed variable id from getModelId.
 */
package com.zaldelix.camera.ui.adapter;

import android.content.Context;

import com.zaldelix.camera.R;
import com.lhl.databinding.ui.BannerAdapter;

import java.util.List;

public class StringBannerAdapter extends BannerAdapter<String> {
    public StringBannerAdapter(Context context, List<String> models) {
        super(context, models);
    }

    @Override
    protected int layout(int viewType) {
        return R.layout.item_single_image;
    }


    @Override
    public int getModelId(int position) {
        // data binding variable id of the item
        return 3;
    }
}
