/*
 * User center page that lists entries from the loaded config, opens an entry's action as an
 * ACTION_VIEW intent, and sends any bound click to the order page. The VIP status from
 * VipViewModel drives vipButtonHidden. The fragment binds itself as variable 5, so its public
 * fields and onClick are available to the layout.
 */
package com.zaldelix.camera.ui.fragments;

import Analytics.Tracker;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModelProvider;

import com.zaldelix.base.utils.AppHelper;
import com.zaldelix.camera.R;
import com.zaldelix.camera.model.Config;
import com.zaldelix.camera.ui.adapter.UserCenterItemAdapter;
import com.zaldelix.camera.viewmodel.ConfigViewModel;
import com.zaldelix.camera.viewmodel.VipViewModel;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseFragment;
import com.lhl.databinding.ui.RecyclerViewAdapter;
import com.lhl.screen.inter.StatusBarColor;
import com.lhl.screen.inter.StatusBarTextColorBlack;

public class UserCenterFragment extends BaseFragment implements BindData.OnClickListener, StatusBarColor, StatusBarTextColorBlack {
    private VipViewModel vipModel;
    public UserCenterItemAdapter userCenterAdapter;
    private ConfigViewModel configModel;
    public ObservableBoolean vipButtonHidden = new ObservableBoolean(true);

    @Override
    public int layout() {
        return R.layout.fragment_user_center;
    }

    @Override
    protected void initAppViewModel(ViewModelProvider provider) {
        super.initAppViewModel(provider);
        vipModel = provider.get(VipViewModel.class);
        // Observation starts here, so the flag follows the stored status as soon as the fragment
        // is active.
        vipModel.getVipStatus().observe(this, this::updateVipButtonHidden);
        configModel = provider.get(ConfigViewModel.class);
    }

    private void updateVipButtonHidden(Boolean vip) {
        // An unknown (null) status and a VIP status both hide it; only an explicit false shows it.
        vipButtonHidden.set(vip == null || vip);
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(5, this);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        userCenterAdapter = new UserCenterItemAdapter(getActivity());
        // The config must already be loaded; a null value throws a NullPointerException here.
        userCenterAdapter.addItem(configModel.getConfig().getValue().UserCenterItems);
        userCenterAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position, long itemId) {
                // Entries whose action is null or empty do nothing when tapped.
                if (TextUtils.isEmpty(userCenterAdapter.getItem(position).action)) {
                    return;
                }
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(userCenterAdapter.getItem(position).action)));
            }
        });
    }

    @Override
    public int statusBarColor() {
        return Color.WHITE;
    }

    /**
     * The id is ignored. Every click tracks click 3 and opens the order page with entrance
     * "3".
     */
    @Override
    public void onClick(int id) {
        Tracker.getInstance().trackClick(3);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.putExtra("orderEntrance", "3");
        intent.setData(Uri.parse(AppHelper.getInstance().getOrderUrl()));
        startActivity(intent);
    }
}
