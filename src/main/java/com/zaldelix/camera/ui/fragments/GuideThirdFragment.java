/*
 * Full-screen guide page that inflates fragment_guide_third, reports page 1 to the tracker during
 * setup, and binds itself to the layout as variable 5. During setup it also shows the VIP welcome
 * through AppHelper, but only when AppState reports a VIP user.
 */
package com.zaldelix.camera.ui.fragments;

import Analytics.Tracker;

import com.zaldelix.base.utils.AppHelper;
import com.zaldelix.base.utils.AppState;
import com.zaldelix.camera.R;
import com.lhl.databinding.ui.BaseFragment;
import com.lhl.screen.inter.FullScreen;

public class GuideThirdFragment extends BaseFragment implements FullScreen {
    public String guideFile = "guide3.svga";

    @Override
    public int layout() {
        return R.layout.fragment_guide_third;
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        Tracker.getInstance().trackPage(1);
        if (AppState.isVip()){
            AppHelper.getInstance().showVipWelcome();
        }
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(5, this);
    }
}
