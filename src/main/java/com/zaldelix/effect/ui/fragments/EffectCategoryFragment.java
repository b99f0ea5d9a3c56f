/*
 * Shows one tab per category from EffectListViewModel and pairs each tab with an
 * EffectImageListFragment page. loadData in initOthers triggers the LiveData observer, and the
 * observer rebuilds both adapters in populateTabs, so the adapters have to exist before that load.
 * Tab clicks and page changes keep the tab adapter's selected flags and the observable selectedTab
 * in step. The fragment binds itself to the layout as BR.fragment, so the layout can read these
 * public fields.
 */
package com.zaldelix.effect.ui.fragments;

import DataModels.CategoryModels;

import Adapters.EffectTabAdapter;

import ViewModels.EffectListViewModel;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.zaldelix.base.ui.BaseTabFragment;
import com.zaldelix.effect.AppResources;
import com.zaldelix.effect.BR;
import com.lhl.databinding.ui.ViewPagerAdapter;
import com.lhl.screen.inter.StatusBarColor;
import com.lhl.screen.inter.StatusBarTextColorBlack;

import java.util.List;

/**
 * 效果查看-分类Tab
 */
public class EffectCategoryFragment extends BaseTabFragment implements StatusBarColor, StatusBarTextColorBlack, ViewPager.OnPageChangeListener {

    private EffectListViewModel viewModel;
    public EffectTabAdapter tabAdapter;
    public ViewPagerAdapter pagerAdapter;
    /**
     * Index of the current tab, starting at 0; the layout reaches it through the binding set in
     * bindModel.
     */
    public ObservableInt selectedTab = new ObservableInt(0);

    /**
     * Clears both adapters and rebuilds them from the list; a null or empty list is skipped, so
     * the old tabs stay. The fragment's arguments must be present: "tab" picks the tab to select,
     * and "item" is passed only to that tab's page. Example: tab=2 and item=5 give the third page
     * the arguments tab=2 and item=5, the other pages get only their index, and selectedTab is
     * then set to 2.
     */
    private void populateTabs(List<CategoryModels.CategoryModel> datas) {
        if (datas == null || datas.size() <= 0) return;
        tabAdapter.clean();
        pagerAdapter.clean();
        Bundle args = getArguments();
        int tab = args.getInt("tab", -1);
        int item = args.getInt("item", -1);
        int index = 0;
        for (CategoryModels.CategoryModel model : datas) {
            CategoryModels.CategoryModel tabItem = new CategoryModels.CategoryModel();
            tabItem.name = model.name;
            tabItem.selected = index == 0;
            Bundle bundle = new Bundle();
            bundle.putInt("tab", index);
            if(tab==index) {
                bundle.putInt("item", item);
            }
            tabAdapter.addItem(tabItem);

            Fragment fragment = new EffectImageListFragment();
            fragment.setArguments(bundle);
            pagerAdapter.addItem(fragment);

            index++;
        }
        // With no "tab" argument, the first page is told to preselect item 0 and tab 0 becomes the
        // chosen tab.
        if(tab==-1){
            pagerAdapter.getItem(0).getArguments().putInt("item",0);
            tab=0;
        }
        tabAdapter.getItem(tab).selected=true;
        tabAdapter.notifyDataSetChanged(tab);
        selectedTab.set(tab);
    }

    /**
     * Moves the selected flag from the first tab found selected to the clicked one, refreshes only
     * those two rows, and stores the position in selectedTab.
     */
    private void onTabClick(View view, int pos, long id) {
        int lastSel = -1;
        for (int i = 0; i < tabAdapter.getCount(); i++) {
            if (tabAdapter.getItem(i).selected) {
                lastSel = i;
                break;
            }
        }
        if (lastSel > -1) {
            tabAdapter.getItem(lastSel).selected = false;
            tabAdapter.notifyDataSetChanged(lastSel);
        }
        tabAdapter.getItem(pos).selected = true;
        tabAdapter.notifyDataSetChanged(pos);
        selectedTab.set(pos);
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.fragment, this);
    }

    @Override
    protected void initAppViewModel(ViewModelProvider provider) {
        super.initAppViewModel(provider);
        viewModel = provider.get(EffectListViewModel.class);
        viewModel.getData().observe(this, datas -> {
            populateTabs(datas);
        });
    }

    /**
     * viewModel is set in initAppViewModel, so that method must run first; the adapters are
     * created before loadData, so a result delivered to the observer has something to fill.
     */
    @Override
    protected void initOthers() {
        super.initOthers();
        pagerAdapter = new ViewPagerAdapter(this);
        tabAdapter = new EffectTabAdapter(getContext());
        tabAdapter.setOnItemClickListener((view, position, id) -> onTabClick(view, position, id));
        viewModel.loadData();
    }


    @Override
    public int layout() {
        return AppResources.LayoutIds.fragmentPager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Does the same selection move as onTabClick, driven by the pager; unlike TabPagerFragment it
     * does not check whether the position is already selected.
     */
    @Override
    public void onPageSelected(int position) {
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
