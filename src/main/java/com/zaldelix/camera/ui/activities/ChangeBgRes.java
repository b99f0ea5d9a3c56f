/*
 * Result screen after a background replacement. It shows the generated image from the "url" extra
 * and lists the backgrounds from the app-wide config. Picking a background opens ChangeBackBig
 * with the same source path and that background, so another one can be tried. Click id 0 opens
 * MainActivity without finishing, and id 1 saves the file at url.
 */
package com.zaldelix.camera.ui.activities;

import Analytics.Tracker;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelProvider;

import com.zaldelix.base.utils.ImageSaver;
import com.zaldelix.camera.ui.adapter.BackgroundAdapter;
import com.zaldelix.camera.viewmodel.ConfigViewModel;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseActivity;
import com.lhl.screen.inter.FullScreen;
import com.lhl.screen.inter.StatusBarTextColorBlack;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 效果图
 */
public class ChangeBgRes extends BaseActivity implements FullScreen, StatusBarTextColorBlack, BindData.OnClickListener {

    private ConfigViewModel configViewModel;

    public BackgroundAdapter adapter;

    public ObservableField<String> url = new ObservableField<>();

    public String imagePath;

    /**
     * The "path" and "url" keys must match what initOthers reads. Both are required.
     */
    public static Intent newIntent(Context context, String path, String url) {
        Intent intent = new Intent(context, ChangeBgRes.class);
        intent.putExtra("path", path);
        intent.putExtra("url", url);
        return intent;
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1, this);
    }

    @Override
    protected void initAppViewModel(ViewModelProvider viewModelProvider) {
        super.initAppViewModel(viewModelProvider);
        // initOthers reads this view model's config, so it must be set before initOthers runs.
        configViewModel = viewModelProvider.get(ConfigViewModel.class);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        imagePath = intent.getStringExtra("path");
        if (TextUtils.isEmpty(imagePath)) {
            finish();
            return;
        }
        String url = intent.getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        this.url.set(url);
        adapter = new BackgroundAdapter(this, 0);
        // Relies on the config LiveData already holding a value.
        adapter.addItem(configViewModel.getConfig().getValue().backgrounds);
        adapter.setOnItemClickListener((view, position, id) -> {
            // The clicked position selects the background passed on with the unchanged source
            // path.
            startActivity(ChangeBackBig.newIntent(this, imagePath, adapter.getItem(position)));
        });

        Map<String, Object> params = new HashMap<>();
        params.put("page_name", "替换背景结果页");
        Tracker.getInstance().onEvent("back_ground_change", params, null);
    }

    @Override
    public int layout() {
        return 2131492894;
    }

    @Override
    public void onClick(int id) {
        if (id == 0) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            return;
        }
        if (id == 1) {
            // url is treated as a local file path for saving.
            ImageSaver.getInstance().saveImage(new File(url.get()), this);
        }
    }
}
