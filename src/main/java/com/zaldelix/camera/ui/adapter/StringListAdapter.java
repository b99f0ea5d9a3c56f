/*
 * List adapter over String items; layout and getModelId both return 0, whatever view type is asked
 * for.
 */
package com.zaldelix.camera.ui.adapter;

import android.content.Context;

import com.lhl.databinding.ui.RecyclerViewAdapter;

public class StringListAdapter extends RecyclerViewAdapter<String> {
    public StringListAdapter(Context context) {
        super(context);
    }

    @Override
    public int layout(int viewType) {
        return 0;
    }

    @Override
    public int getModelId(int viewType) {
        return 0;
    }
}
