/*
 * Full-screen guide page that inflates fragment_guide_first, reports page 1 to the tracker during
 * setup, and binds itself to the layout as variable 5 after the base bindings, exposing guideFile
 * as a public field.
 */
package com.zaldelix.camera.ui.fragments;

import Analytics.Tracker;

import com.zaldelix.camera.R;
import com.lhl.databinding.ui.BaseFragment;
import com.lhl.screen.inter.FullScreen;

public class GuideFirstFragment extends BaseFragment implements FullScreen {

    public String guideFile = "guide1.svga";

    @Override
    public int layout() {
        return R.layout.fragment_guide_first;
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        Tracker.getInstance().trackPage(1);
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(5, this);
    }
}
