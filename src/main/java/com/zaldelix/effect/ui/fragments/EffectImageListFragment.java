/*
 * Shows the images of one category as a selectable list and sends the chosen image to the hosting
 * EffectActivity as a Bitmap. The "tab" argument picks which category of the observed
 * EffectListViewModel list to show. An optional "item" argument preselects and loads one image
 * when data arrives. Clicking an image moves the selected flag to it and loads it the same way.
 */
package com.zaldelix.effect.ui.fragments;

import DataModels.CategoryModels;

import Adapters.ImageListAdapter;

import ViewModels.EffectListViewModel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.zaldelix.effect.AppResources;
import com.zaldelix.effect.BR;
import com.zaldelix.effect.ui.activities.EffectActivity;
import com.lhl.databinding.ui.BaseFragment;
import com.lhl.databinding.ui.RecyclerViewAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 效果查看
 */
public class EffectImageListFragment extends BaseFragment {
    private EffectListViewModel viewModel;
    public ImageListAdapter imageAdapter;

    /**
     * Ignores positions outside the adapter and does nothing unless the host is an EffectActivity
     * that is not finishing. The asset opened is the item's path from index 22 onward.
     * Try-with-resources closes the stream, and a read failure passes null to setCropBitmap.
     */
    private void loadImage(int pos){
        if(pos<0||pos>=imageAdapter.getCount())return;
        Activity activity=getActivity();
        if(activity==null||activity.isFinishing()||!(activity instanceof EffectActivity))return;
        try (InputStream input=getContext().getAssets().open(imageAdapter.getItem(pos).path.substring(22))) {
            Bitmap bitmap=BitmapFactory.decodeStream(input);
            ((EffectActivity)activity).setCropBitmap(bitmap);
        }catch (IOException ex){
            ((EffectActivity)activity).setCropBitmap(null);
        }
    }

    /**
     * Returns early, leaving the list as it was, on null or empty data or missing arguments.
     * Otherwise it replaces the adapter contents with the images of the category at index "tab".
     * Example: with item=3, the fourth image is flagged selected, its row is refreshed and its
     * bitmap is loaded.
     */
    private void showItems(List<CategoryModels.CategoryModel> data){
        if(data==null||data.size()<=0)return;
        Bundle args=getArguments();
        if(args==null)return;
        int tab=args.getInt("tab",-1);
        int item=args.getInt("item",-1);
        imageAdapter.clean();
        imageAdapter.addItem(data.get(tab).images);
        if(item>-1) {
            imageAdapter.getItem(item).selected = true;
            imageAdapter.notifyDataSetChanged(item);
            loadImage(item);
        }
    }

    private void onItemsChanged(List<CategoryModels.CategoryModel> data){
        showItems(data);
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.fragment, this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initAppViewModel(ViewModelProvider provider) {
        super.initAppViewModel(provider);
        viewModel=provider.get(EffectListViewModel.class);
        viewModel.getData().observe(this,data->{
            onItemsChanged(data);
        });
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        imageAdapter=new ImageListAdapter(getContext());
        imageAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos, long id) {
                // Clears the first selected image found, then flags the tapped one and loads it;
                // only the two affected rows are refreshed.
                int selIndex=-1;
                for(int i=0;i<imageAdapter.getCount();i++){
                    if(imageAdapter.getItem(i).selected){
                        selIndex=i;
                        break;
                    }
                }
                if(selIndex>-1) {
                    imageAdapter.getItem(selIndex).selected = false;
                    imageAdapter.notifyDataSetChanged(selIndex);
                }
                imageAdapter.getItem(pos).selected=true;
                imageAdapter.notifyDataSetChanged(pos);
                loadImage(pos);
            }
        });
    }

    @Override
    public int layout() {
        return AppResources.LayoutIds.fragmentPagerList;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
