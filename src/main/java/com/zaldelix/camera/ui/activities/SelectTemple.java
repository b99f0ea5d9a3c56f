/*
 * Reads the photo path from the launching URI and fills BackgroundAdapter from the backgrounds of
 * the config that ConfigViewModel already holds. Picking a background opens ChangeBackBig with
 * that path and background. initAppViewModel sets configViewModel and initOthers reads it, so it
 * must be set before initOthers runs.
 */
package com.zaldelix.camera.ui.activities;

import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseActivity;
import com.lhl.screen.inter.FullScreen;
import com.lhl.screen.inter.StatusBarTextColorBlack;
import com.zaldelix.camera.R;
import com.zaldelix.camera.ui.adapter.BackgroundAdapter;
import com.zaldelix.camera.viewmodel.ConfigViewModel;

/**
 * Lists the configured backgrounds for the photo at the "path" query parameter; picking one opens
 * ChangeBackBig with it. Id 0 closes the screen.
 */
public class SelectTemple extends BaseActivity implements FullScreen, StatusBarTextColorBlack, BindData.OnClickListener {

    public BackgroundAdapter adapter;

    private ConfigViewModel configViewModel;

    private String imagePath;

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1, this);
    }

    @Override
    protected void initAppViewModel(ViewModelProvider viewModelProvider) {
        super.initAppViewModel(viewModelProvider);
        configViewModel = viewModelProvider.get(ConfigViewModel.class);
    }

    /**
     * Finishes without a non-empty "path" query parameter on the intent's data URI.
     */
    @Override
    protected void initOthers() {
        super.initOthers();
        // Guards both a null intent and an intent without data.
        Uri uri = getIntent() == null ? null : getIntent().getData();
        imagePath = uri == null ? null : uri.getQueryParameter("path");
        if (TextUtils.isEmpty(imagePath)) {
            finish();
            return;
        }
        adapter = new BackgroundAdapter(this, 0);
        // Uses the config's current value once, so a later change of the config does not refill
        // the list.
        adapter.addItem(configViewModel.getConfig().getValue().backgrounds);
        // position indexes the adapter's items, so the picked background is the one shown at that
        // row.
        adapter.setOnItemClickListener((view, position, id) ->
                startActivity(ChangeBackBig.newIntent(this, imagePath, adapter.getItem(position))));
    }

    @Override
    public int layout() {
        return R.layout.activity_select_temple;
    }

    @Override
    public void onClick(int id) {
        if (id == 0) {
            finish();
        }
    }
}
