/*
 * Builds a tab strip and a pager with one EffectGridFragment per effect tab, loaded from
 * EffectViewModel. It forwards its own starting "tab" and "item" arguments to the matching grid.
 * It keeps the tab highlight and selectedTab in step with both tab clicks and page changes.
 * getChildFragments lets each grid clear the selection in its siblings.
 */
package com.zaldelix.effect.ui.fragments;

import DataModels.EffectModels;

import Adapters.TabAdapter;

import ViewModels.EffectViewModel;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.zaldelix.effect.AppResources;
import com.zaldelix.effect.BR;
import com.lhl.databinding.ui.BaseFragment;
import com.lhl.databinding.ui.ViewPagerAdapter;
import com.lhl.screen.inter.StatusBarColor;
import com.lhl.screen.inter.StatusBarTextColorBlack;

import java.util.ArrayList;
import java.util.List;

public class EffectTabFragment extends BaseFragment implements StatusBarColor, StatusBarTextColorBlack, ViewPager.OnPageChangeListener {
    //Fields
    public TabAdapter tabAdapter;
    public ViewPagerAdapter pagerAdapter;

    public ObservableInt selectedTab=new ObservableInt(0);

    //Variables
    private EffectViewModel viewModel;

    @Override
    protected void bindModel() {
        super.bindModel();

        bindModel(BR.fragment,this);
    }

    /**
     * Returns the pager pages in order as a new list, which EffectGridFragment walks to clear
     * other selections.
     */
    public List<Fragment> getChildFragments() {
        int count=pagerAdapter.getCount();
        List<Fragment> fragments=new ArrayList<>(count);
        for (int i=0;i<count;i++)
            fragments.add(pagerAdapter.getItem(i));
        return fragments;
    }

    @Override
    protected void initAppViewModel(@NonNull ViewModelProvider viewModelProvider) {
        super.initAppViewModel(viewModelProvider);

        viewModel=viewModelProvider.get(EffectViewModel.class);
        viewModel.getTabs().observe(this,tabs->onTabsLoaded(tabs));
    }

    private void onTabsLoaded(List<EffectModels.EffectTab> tabs) {
        updateTabs(tabs);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        pagerAdapter=new ViewPagerAdapter(this);
        tabAdapter=new TabAdapter(getContext());
        //设置点击事件
        tabAdapter.setOnItemClickListener((view, position, id) -> onTabClick(view, position, id));
        // Relies on initAppViewModel having run first, since viewModel is set there.
        viewModel.loadTabs();
    }

    /**
     * Clears the current highlight, marks the clicked tab and publishes its index through
     * selectedTab.
     */
    private void onTabClick(View view, int position, long id) {
        int selected=-1;
        for (int i = 0; i < tabAdapter.getCount(); i++) {
            if(tabAdapter.getItem(i).selected) {
                selected=i;
                break;
            }
        }
        if(selected>=0) {
            tabAdapter.getItem(selected).selected=false;
            tabAdapter.notifyDataSetChanged(selected);
        }

        tabAdapter.getItem(position).selected=true;
        tabAdapter.notifyDataSetChanged(position);

        selectedTab.set(position);
    }

    /**
     * Rebuilds both adapters. Each grid gets its own index as "tab", and only the grid at the
     * requested tab receives "item". With no requested tab (-1), the first grid gets item 0, so
     * its first effect is applied at once. For example, tab=2 and item=4 over three tabs gives
     * grids 0 and 1 no item, grid 2 item 4, and selectedTab 2. getArguments must be non-null;
     * EffectActivity always sets them.
     */
    private void updateTabs(List<EffectModels.EffectTab> tabs) {
        if(tabs!=null&&tabs.size()>0) {
            tabAdapter.clean();
            pagerAdapter.clean();
            Bundle args=getArguments();
            int tab=args.getInt("tab",-1);
            int item=args.getInt("item",-1);
            int i=0;
            for (EffectModels.EffectTab data : tabs) {

                TabAdapter.TabItem tabItem=new TabAdapter.TabItem();
                tabItem.title=data.title;
                tabItem.selected=(i==0);
                Bundle arg=new Bundle();
                arg.putInt("tab",i);
                if(tab==i) {
                    arg.putInt("item",item);
                }
                tabAdapter.addItem(tabItem);

                Fragment fragment=new EffectGridFragment();
                fragment.setArguments(arg);
                pagerAdapter.addItem(fragment);
                i++;
            }
            if(tab==-1) {
                pagerAdapter.getItem(0).getArguments().putInt("item",0);
                tab=0;
            }
            tabAdapter.getItem(tab).selected=true;
            tabAdapter.notifyDataSetChanged(tab);
            selectedTab.set(tab);
        }
    }

    @Override
    public int layout() {
        return AppResources.LayoutIds.fragmentEffectTab;
    }

    @Override
    public int statusBarColor() {
        return Color.WHITE;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        int selected=-1;
        for (int i = 0; i < tabAdapter.getCount(); i++) {
            if(tabAdapter.getItem(i).selected) {
                selected=i;
                break;
            }
        }
        if(selected>=0) {
            tabAdapter.getItem(selected).selected=false;
            tabAdapter.notifyDataSetChanged(selected);
        }

        tabAdapter.getItem(position).selected=true;
        tabAdapter.notifyDataSetChanged(position);

        selectedTab.set(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
