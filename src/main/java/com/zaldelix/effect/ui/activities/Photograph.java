/*
 * Reads the effect type, tab and item from the launch URI and records an analytics event named
 * after the type. It shows a loading dialog when onData receives a bitmap. When onImageSaved gets
 * a path, it opens the effect screen by URI with that path and the three values, then finishes
 * itself.
 */
package com.zaldelix.effect.ui.activities;

import Dialogs.LoadingDialog;

import Analytics.Tracker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.zaldelix.base.ui.activities.BaseImageActivity;
import com.lhl.screen.inter.FullScreen;
import com.lhl.screen.inter.StatusBarTextColorBlack;

import java.util.HashMap;
import java.util.Map;

public class Photograph extends BaseImageActivity implements FullScreen, StatusBarTextColorBlack {
    private String schemeUrl;
    private int type,tab,item;
    private LoadingDialog loadingDialog;
    /**
     * Any type other than 0 is reported as sticker.
     */
    private String getTypeName() {
        return type==0?"filter":"sticker";
    }
    private String getLoadingText() {
        return type==0?"滤镜加载动画":"贴图加载动画";
    }
    @Override
    public void onImageSaved(String imagePath) {
        if(loadingDialog.isShowing())
            loadingDialog.dismiss();
        Intent intent=new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(String.format("%s?path=%s&type=%s&tab=%s&item=%s",schemeUrl,imagePath,type,tab,item)));
        startActivity(intent);
        finish();
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        Intent intent=getIntent();
        if(intent==null) {
            finish();
            return;
        }
        Uri data=intent.getData();
        if(data==null) {
            finish();
            return;
        }

        schemeUrl="activity://app.example/effect/effect";

        // A missing or unparseable value defaults to 0 here, so the effect screen always receives
        // explicit numbers and never the -1 it uses for "none".
        try {
            type=Integer.parseInt(data.getQueryParameter("type"));
        } catch(Exception e) {
            e.printStackTrace();
            type=0;
        }
        try {
            tab=Integer.parseInt(data.getQueryParameter("tab"));
        } catch(Exception e) {
            e.printStackTrace();
            tab=0;
        }
        try {
            item=Integer.parseInt(data.getQueryParameter("item"));
        } catch(Exception e) {
            e.printStackTrace();
            item=0;
        }



        Map<String,Object> map=new HashMap<>();
        map.put("page_name",getLoadingText());
        Tracker.getInstance().trackEvent(getTypeName(),map,null);

        loadingDialog=new LoadingDialog(this,type);
    }
    @Override
    public void onData(Bitmap bitmap) {
        // The dialog is shown before the base class takes the bitmap and stays up until
        // onImageSaved dismisses it.
        loadingDialog.show();
        super.onData(bitmap);
    }
}
