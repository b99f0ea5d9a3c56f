/*
 * Displays an image whose path comes from the "file" query parameter of the launching intent's
 * data URI, and closes at once if either is missing. Click id 0, and the back button, open
 * MainActivity and finish this screen. Every other id saves the image.
 */
package com.zaldelix.camera.ui.activities;

import Analytics.Tracker;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.zaldelix.base.ui.BaseModelActivity;
import com.lhl.databinding.BindData;
import com.lhl.screen.inter.FullScreen;
import com.lhl.screen.inter.StatusBarTextColorBlack;

import java.util.HashMap;
import java.util.Map;

/**
 * 漫画脸
 */
public class Cartoon extends BaseModelActivity implements BindData.OnClickListener, FullScreen, StatusBarTextColorBlack {

    public String filePath;

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1, this);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        Uri uri = intent.getData();
        // A missing URI and an empty parameter are both treated as no file.
        filePath = uri == null ? null : uri.getQueryParameter("file");
        if (TextUtils.isEmpty(filePath)) {
            finish();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("page_name", "漫画脸结果页");
        Tracker.getInstance().onEvent("cartoon_face", params, null);
    }

    @Override
    public void onClick(int id) {
        if (id == 0) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        // Any id other than 0 reaches the save.
        saveImage(filePath);
    }

    @Override
    public void onBackPressed() {
        onClick(0);
    }

    @Override
    public int layout() {
        return 2131492908;
    }
}
