/*
 * Lists RefundModel items and hands one shared click listener to every item as it is bound, so the
 * item layout can reach the listener through its bound model.
 */
package com.zaldelix.camera.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldelix.camera.R;
import com.zaldelix.camera.model.RefundModel;
import com.lhl.databinding.ui.RecyclerViewAdapter;

import listeners.ItemClickListener;

public class RefundAdapter extends RecyclerViewAdapter<RefundModel> {

    private ItemClickListener itemClick;

    public RefundAdapter(Context context) {
        super(context);
    }

    public void setItemClick(ItemClickListener itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    public int layout(int viewType) {
        return R.layout.item_refund;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        super.onBindViewHolder(holder, position);
        RefundModel refundModel = getItem(position);
        refundModel.itemClick = itemClick;
    }

    @Override
    public int getModelId(int viewType) {
        // data binding variable id of the item
        return 3;
    }
}
