/*
 * Settings page with one push switch. pushEnabled is seeded from AppHelper when the activity is
 * constructed. Each click toggles the stored setting through AppHelper and then flips the local
 * flag to match.
 */
package com.zaldelix.camera.ui.activities;

import android.graphics.Color;

import androidx.databinding.ObservableBoolean;

import com.zaldelix.base.utils.AppHelper;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseFragmentActivity;
import com.lhl.screen.inter.StatusBarColor;
import com.lhl.screen.inter.StatusBarTextColorBlack;

public class PushManage extends BaseFragmentActivity implements BindData.OnClickListener, StatusBarColor, StatusBarTextColorBlack {

    public ObservableBoolean pushEnabled = new ObservableBoolean(AppHelper.getInstance().isPushEnabled());

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1, this);
    }

    @Override
    public int layout() {
        return 2131492904;
    }

    @Override
    public int statusBarColor() {
        return Color.WHITE;
    }

    @Override
    public void onClick(int id) {
        // 切换推送开关并刷新页面状态
        AppHelper.getInstance().togglePush();
        // Every click id toggles the switch. The flag is flipped locally rather than re-read from
        // AppHelper.
        pushEnabled.set(!pushEnabled.get());
    }
}
