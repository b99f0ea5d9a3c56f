/*
 * Three-page onboarding screen that ends by opening MainActivity and closing itself. The
 * constructor builds the guide fragments and initOthers hands them to a ViewPagerAdapter.
 * pageIndex and buttonLabel are observable fields for data binding, and bindModel binds the
 * activity itself under variable id 1. Swipes arrive through onPageSelected, which updates both
 * fields. Button clicks arrive through onClick, which reports the current page to Tracker and then
 * either advances pageIndex or leaves.
 */
package com.zaldelix.camera.ui.activities;

import android.content.Intent;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import Analytics.Tracker;

import com.zaldelix.camera.ui.fragments.GuideFirstFragment;
import com.zaldelix.camera.ui.fragments.GuideSecondFragment;
import com.zaldelix.camera.ui.fragments.GuideThirdFragment;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseFragmentActivity;
import com.lhl.databinding.ui.ViewPagerAdapter;
import com.lhl.screen.inter.FullScreen;

import java.util.ArrayList;
import java.util.List;

public class Guide extends BaseFragmentActivity implements BindData.OnClickListener, ViewPager.OnPageChangeListener, FullScreen {

    /**
     * The list order sets the page positions 0, 1 and 2; position 2 is the last page that onClick
     * and onPageSelected test for.
     */
    private List<Fragment> fragments = new ArrayList<>();
    public ViewPagerAdapter pagerAdapter;
    public ObservableField<String> buttonLabel = new ObservableField<>("下一步");

    public ObservableInt pageIndex = new ObservableInt(0);

    public Guide() {
        fragments.add(new GuideFirstFragment());
        fragments.add(new GuideSecondFragment());
        fragments.add(new GuideThirdFragment());
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1, this);
    }

    @Override
    public int layout() {
        return 2131492899;
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        pagerAdapter = new ViewPagerAdapter(this);
        pagerAdapter.addItem(fragments);
    }

    /**
     * finish() removes the guide from the back stack, so pressing back in MainActivity does not
     * return here.
     */
    public void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onClick(int id) {
        // Id 0 leaves from any page and is tracked with code 2. Id 1 is tracked with code 1 and
        // advances one page, for example from 0 to 1, or leaves when already on page 2.
        // buttonLabel is changed only in onPageSelected, not here.
        if (id == 0) {
            Tracker.getInstance().trackGuideClick(pageIndex.get(), 2);
            goToMain();
        } else if (id == 1) {
            Tracker.getInstance().trackGuideClick(pageIndex.get(), 1);
            if (pageIndex.get() == 2) {
                goToMain();
            } else {
                pageIndex.set(pageIndex.get() + 1);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only the last position, 2, gets the finishing label; positions 0 and 1 get the "next"
        // label.
        buttonLabel.set(position == 2 ? "完  成" : "下一步");
        pageIndex.set(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
