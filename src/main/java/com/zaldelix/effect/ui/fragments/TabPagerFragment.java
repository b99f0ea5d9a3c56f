/*
 * Builds the top-level tab bar and pager from the tab list of TabsViewModel, with one
 * EffectItemFragment page per entry. loadData in initOthers triggers the observer, and
 * populateTabs then refills both adapters. For this to work, the adapters are created before the
 * load, and tabsViewModel must already be set by initAppViewModel. Tab clicks and page changes
 * move the selected flag in CategoryTabAdapter and write the index to selectedTab, which the bound
 * layout can read through BR.fragment.
 */
package com.zaldelix.effect.ui.fragments;

import DataModels.ItemModels;

import Adapters.CategoryTabAdapter;

import ViewModels.TabsViewModel;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.zaldelix.base.ui.dialogs.MessageDialog;
import com.zaldelix.effect.AppResources;
import com.zaldelix.effect.BR;
import com.lhl.databinding.ui.BaseFragment;
import com.lhl.databinding.ui.ViewPagerAdapter;
import com.lhl.screen.inter.StatusBarColor;
import com.lhl.screen.inter.StatusBarTextColorBlack;

import java.util.ArrayList;
import java.util.List;

/**
 * 效果页
 */
public class TabPagerFragment extends BaseFragment implements StatusBarColor, StatusBarTextColorBlack, ViewPager.OnPageChangeListener {

    private List<Fragment> fragments=new ArrayList<>();
    private MessageDialog loadingDialog;
    private TabsViewModel tabsViewModel;

    /**
     * Indices of the first two tabs; selectedTab starts at TAB_FIRST.
     */
    public static final int TAB_FIRST = 0;
    public static final int TAB_SECOND = 1;

    public ViewPagerAdapter pagerAdapter;
    public CategoryTabAdapter tabAdapter;
    public ObservableInt selectedTab = new ObservableInt(TAB_FIRST);

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.fragment, this);
    }

    @Override
    protected void initAppViewModel(ViewModelProvider provider) {
        super.initAppViewModel(provider);
        tabsViewModel = provider.get(TabsViewModel.class);
        tabsViewModel.getData().observe(this, tabs -> {
            populateTabs(tabs);
        });
    }

    /**
     * A null list is ignored, but an empty list still clears both adapters. Each page gets its
     * position as the "id" argument, and only the first tab starts selected; selectedTab is not
     * reset here.
     */
    private void populateTabs(List<ItemModels.TabData> tabDatas) {
        if (tabDatas == null) return;
        tabAdapter.clean();
        pagerAdapter.clean();
        int i = 0;
        for (ItemModels.TabData data : tabDatas) {
            CategoryTabAdapter.TabItem tabItem = new CategoryTabAdapter.TabItem();
            tabItem.name = data.name;
            tabItem.selected = i == 0;
            tabAdapter.addItem(tabItem);

            Fragment fragment = new EffectItemFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("id", i);
            fragment.setArguments(bundle);
            pagerAdapter.addItem(fragment);
            i++;
        }
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        pagerAdapter = new ViewPagerAdapter(this);
        tabAdapter = new CategoryTabAdapter(getContext());
        tabAdapter.setOnItemClickListener((view, position, id) -> onTabClick(view, position, id));
        // Starts the load whose result reaches populateTabs through the observer registered in
        // initAppViewModel.
        tabsViewModel.loadData();
    }

    /**
     * Moves the selected flag from the first selected tab to the clicked one, refreshes only those
     * two rows, then records pos in selectedTab.
     */
    private void onTabClick(View view, int pos, long id) {
        int lastSel = -1;
        for (int i = 0; i < tabAdapter.getCount(); i++) {
            if (tabAdapter.getItem(i).selected) {
                lastSel = i;
                break;
            }
        }
        if (lastSel >= 0) {
            tabAdapter.getItem(lastSel).selected = false;
            tabAdapter.notifyDataSetChanged(lastSel);
        }
        tabAdapter.getItem(pos).selected = true;
        tabAdapter.notifyDataSetChanged(pos);
        selectedTab.set(pos);
    }

    @Override
    public int layout() {
        return AppResources.LayoutIds.fragmentTabs;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Returns at once when selectedTab already holds this position, for example after
        // onTabClick stored the same index, so the flags are not touched again.
        if(selectedTab.get()==position)return;
        int lastSel = -1;
        for (int i = 0; i < tabAdapter.getCount(); i++) {
            if (tabAdapter.getItem(i).selected) {
                lastSel = i;
                break;
            }
        }
        if (lastSel >= 0) {
            tabAdapter.getItem(lastSel).selected = false;
            tabAdapter.notifyDataSetChanged(lastSel);
        }
        tabAdapter.getItem(position).selected = true;
        tabAdapter.notifyDataSetChanged(position);
        selectedTab.set(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public int statusBarColor() {
        return Color.WHITE;
    }
}
