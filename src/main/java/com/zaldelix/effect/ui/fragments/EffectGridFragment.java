/*
 * Shows the effects of one tab as a selectable grid, filled from the tabs list of EffectViewModel.
 * The "tab" argument picks which tab's items to show, and an optional "item" argument preselects
 * one. A click keeps a single selection across this grid and its sibling grids in the parent
 * EffectTabFragment. It then sends the chosen effect's filterId to EffectActivity.applyFilter.
 */
package com.zaldelix.effect.ui.fragments;

import DataModels.EffectModels;

import Adapters.GridAdapter;

import ViewModels.EffectViewModel;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zaldelix.effect.AppResources;
import com.zaldelix.effect.BR;
import com.zaldelix.effect.ui.activities.EffectActivity;
import com.lhl.databinding.ui.BaseFragment;
import com.lhl.databinding.ui.RecyclerViewAdapter;

import java.util.List;

public class EffectGridFragment extends BaseFragment {
    //Fields
    public GridAdapter adapter;

    //Variables
    private EffectViewModel viewModel;



    @Override
    protected void bindModel() {
        super.bindModel();

        bindModel(BR.fragment,this);
    }

    @Override
    protected void initAppViewModel(@NonNull ViewModelProvider viewModelProvider) {
        super.initAppViewModel(viewModelProvider);

        viewModel=viewModelProvider.get(EffectViewModel.class);
        // Every new tabs value rebuilds the grid and applies its preselected item again.
        viewModel.getTabs().observe(this,tabs->onItemsChanged(tabs));
    }

    private void onItemsChanged(List<EffectModels.EffectTab> tabs) {
        displayItems(tabs);
    }

    @Override
    protected void initOthers() {
        super.initOthers();

        adapter=new GridAdapter(getContext());
        adapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position, long id) {
                int selected=-1;
                for (int i = 0; i < adapter.getCount(); i++) {
                    if(adapter.getItem(i).selected) {
                        selected=i;
                        break;
                    }
                }
                if(selected>-1) {
                    adapter.getItem(selected).selected=false;
                    adapter.notifyDataSetChanged(selected);
                }

                adapter.getItem(position).selected=true;
                adapter.notifyDataSetChanged(position);

                //取消其他页中的选中项
                Fragment parentFragment=getParentFragment();
                if(parentFragment instanceof EffectTabFragment) {
                    EffectTabFragment tabFragment=(EffectTabFragment)parentFragment;

                    List<Fragment> fragments= tabFragment.getChildFragments();
                    for (Fragment fragment : fragments) {
                        if(fragment==EffectGridFragment.this)
                            continue;
                        if(fragment instanceof EffectGridFragment) {
                            EffectGridFragment fg=(EffectGridFragment)fragment;
                            if(fg.adapter==null)
                                continue;
                            selected=-1;
                            for (int i = 0; i < fg.adapter.getCount(); i++) {
                                if(fg.adapter.getItem(i).selected) {
                                    selected=i;
                                    break;
                                }
                            }
                            if(selected>-1) {
                                fg.adapter.getItem(selected).selected=false;
                                fg.adapter.notifyDataSetChanged(selected);
                            }
                        }
                    }
                }
                selectEffect(position);
            }
        });
    }

    private void selectEffect(int position) {
        // Ignores out-of-range positions, and does nothing while the host is finishing or is not
        // EffectActivity.
        if(position<0||position>=adapter.getCount())
            return;
        Activity activity=getActivity();
        if(activity!=null&&!activity.isFinishing()) {
            if(activity instanceof EffectActivity) {
                ((EffectActivity)activity).applyFilter(adapter.getItem(position).filterId);
            }
        }
    }

    /**
     * "tab" defaults to 0, and an "item" of -1 means nothing is preselected. For example, with
     * tab=1 and item=2 the grid shows tabs.get(1).items, marks cell 2 and calls applyFilter with
     * its filterId right away. Cleaning first keeps repeated updates from duplicating cells, and
     * it returns untouched when there are no arguments.
     */
    private void displayItems(List<EffectModels.EffectTab> tabs) {
        if(tabs!=null&&tabs.size()>0) {
            Bundle args=getArguments();
            if(args==null) return;
            int tab=args.getInt("tab", 0);
            int item=args.getInt("item",-1);
            adapter.clean();
            adapter.addItem(tabs.get(tab).items);
            if(item>-1) {
                adapter.getItem(item).selected=true;
                adapter.notifyDataSetChanged(item);
                selectEffect(item);
            }

        }
    }

    @Override
    public int layout() {
        return AppResources.LayoutIds.fragmentEffectGrid;
    }
}
