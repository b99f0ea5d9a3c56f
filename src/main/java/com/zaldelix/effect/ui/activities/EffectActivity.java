/*
 * Loads the image named by the "path" query parameter of the launch URI and hosts two editing
 * pages: a filter preview (ImageFragment) at index 0 and a sticker editor (EditFragment) at index
 * 1. Each page has a matching menu fragment at the same index in menuAdapter. currentPage picks
 * the page and menu together, and panelHeight drives the menu height. Menu fragments call back
 * into applyFilter and setCropBitmap. Bound click ids switch pages or commit through applyResult,
 * and a vertical swipe resizes the panel. onBackPressed compares the shown result with savedBitmap
 * to decide whether to confirm before leaving.
 */
package com.zaldelix.effect.ui.activities;

import Dialogs.ExitDialog;

import Dialogs.LoadingDialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zaldelix.base.ui.BaseActivity;
import com.zaldelix.base.utils.BitmapUtils;
import com.zaldelix.crop.EditFragment;
import com.zaldelix.crop.ImageFragment;
import com.zaldelix.crop.util.CropUtils.ExportCallback;
import com.zaldelix.effect.AppResources;
import com.zaldelix.effect.BR;
import com.zaldelix.effect.ui.fragments.EffectCategoryFragment;
import com.zaldelix.effect.ui.fragments.EffectTabFragment;
import com.zaldelix.imagedeal.ImageDealCallback;
import com.zaldelix.imagedeal.ImageDealUtils;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.ViewPagerAdapter;
import com.lhl.screen.inter.StatusBarColor;
import com.lhl.screen.inter.StatusBarTextColorBlack;

public class EffectActivity extends BaseActivity implements BindData.OnClickListener, StatusBarColor, StatusBarTextColorBlack, View.OnTouchListener {
    //Fields
    public ObservableInt currentPage=new ObservableInt(0);
    public ViewPagerAdapter pageAdapter;
    public ViewPagerAdapter menuAdapter;

    /**
     * Observable menu height in pixels, kept equal to currentHeight by every path that changes it;
     * it stays 0 if the launch type is neither 0 nor 1.
     */
    public ObservableInt panelHeight=new ObservableInt(0);
    public int collapsedHeight; //菜单收起时的高度

    public int expandedHeight; //菜单展开时的高度
    public int currentHeight; //当前菜单高度

    /**
     * Only true in sticker mode; onTouch ignores every swipe while it is false.
     */
    public boolean isExpanded=false;
    private float touchDownY;
    private float lastTouchY;
    private LoadingDialog loadingDialog;
    private ExitDialog exitDialog;
    //Variables
    int type,tab,item;
    private String imagePath;
    private Bitmap originalBitmap;
    /**
     * Maps a filter id to the file path of its processed result, so picking a filter again decodes
     * that file instead of processing the image again; nothing here ever removes entries.
     */
    private SparseArray<String> resultPaths=new SparseArray<>(); //保存结果的数组，减少处理图片的次数
    /**
     * processedBitmap is the latest filtered or exported image; savedBitmap is the last committed
     * one, starting as the original, and onBackPressed compares against it by reference.
     */
    Bitmap processedBitmap=null,savedBitmap=null;

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.activity,this);
    }

    /**
     * Rounds to the nearest pixel: at density 2.0, 218 dp gives 218*2+0.5 = 436.5, cast to 436.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 将贴纸图片添加到编辑界面上
     * @param cropBitmap
     */
    public void setCropBitmap(Bitmap cropBitmap) {
        Fragment fragment= pageAdapter.getItem(currentPage.get());
        if(fragment instanceof EditFragment)
            ((EditFragment)fragment).addSticker(cropBitmap);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initAppViewModel(@NonNull ViewModelProvider viewModelProvider) {
        super.initAppViewModel(viewModelProvider);

    }

    @Override
    protected void initOthers() {
        // A missing or non-numeric parameter makes Integer.parseInt throw NumberFormatException (a
        // null string included), so type falls back to 0 and tab and item to -1.
        super.initOthers();
        menuAdapter=new ViewPagerAdapter(this);
        pageAdapter=new ViewPagerAdapter(this);
        collapsedHeight=dpToPx(this,218);
        expandedHeight=dpToPx(this,350);

        Intent intent=getIntent();
        Uri data=intent!=null?intent.getData():null;
        if(data!=null) {
            imagePath=data.getQueryParameter("path");
            try {
                type = Integer.parseInt(data.getQueryParameter("type"));
            } catch(NumberFormatException e) {
                type=0;
            }
            try {
                tab = Integer.parseInt(data.getQueryParameter("tab"));
            } catch(NumberFormatException e) {
                tab=-1;
            }
            try {
                item = Integer.parseInt(data.getQueryParameter("item"));
            } catch(NumberFormatException e) {
                item=-1;
            }
        }
        //根据类型设置菜单高度
        if(type==0){
            panelHeight.set(collapsedHeight);
            currentHeight=collapsedHeight;
        } else if(type==1){
            panelHeight.set(expandedHeight);
            currentHeight=expandedHeight;
            isExpanded=true;
        }
        // Finishes before any page is built when there is no path or the file cannot be decoded,
        // so the pages never exist without an image.
        if(TextUtils.isEmpty(imagePath)) {
            finish();
            return;
        }
        originalBitmap= BitmapUtils.loadBitmap(imagePath);//读取的原图
        if(originalBitmap==null) {
            finish();
            return;
        }
        savedBitmap=originalBitmap;
        //构造Fragment，并设置pageAdapter对应的页面
        ImageFragment imageFragment=new ImageFragment();
        imageFragment.setBitmap(originalBitmap);
        pageAdapter.addItem(imageFragment);


        EditFragment editFragment=new EditFragment();
        editFragment.setBitmap(originalBitmap);
        pageAdapter.addItem(editFragment);

        loadingDialog=new LoadingDialog(this,0);
        //设置menuAdapter对应的菜单Fragment
        Bundle menuLeftArgs=new Bundle();
        // The starting tab and item go only to the menu for the launch type, and the other menu
        // gets -1 for both. For example, type=1, tab=2, item=5 gives the filter menu -1/-1 and the
        // category menu 2/5.
        menuLeftArgs.putInt("tab",type==0?tab:-1);
        menuLeftArgs.putInt("item",type==0?item:-1);
        Fragment menuLeftFragment=new EffectTabFragment();
        menuLeftFragment.setArguments(menuLeftArgs);
        menuAdapter.addItem(menuLeftFragment);

        Bundle menuRightArgs=new Bundle();
        menuRightArgs.putInt("tab",type==1?tab:-1);
        menuRightArgs.putInt("item",type==1?item:-1);
        Fragment menuRightFragment=new EffectCategoryFragment();
        menuRightFragment.setArguments(menuRightArgs);
        menuAdapter.addItem(menuRightFragment);

        currentPage.set(type);
    }

    /**
     * 应用滤镜
     * @param id
     */
    public void applyFilter(int id) {
        // Acts only on the filter page. A cached result is decoded on the spot. Otherwise the
        // loading dialog stays up while ImageFragment processes imagePath, and the result path is
        // cached under id on success. On error nothing is cached, so the next pick of that filter
        // tries again.
        Fragment fragment=pageAdapter.getItem(currentPage.get()); //先获取当前页Fragment
        //只有在滤镜页才能添加滤镜
        if(fragment instanceof ImageFragment) {
            //先在缓存中查找结果
            String resultPath=resultPaths.get(id);
            if(TextUtils.isEmpty(resultPath)) {
                //缓存没有结果，处理图片
                loadingDialog.show();

                ((ImageFragment)fragment).loadThumbnail(id, new ImageDealCallback() {
                    @Override
                    public void onError(String message) {
                        loadingDialog.dismiss();
                        Toast.makeText(EffectActivity.this, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onStart() {
                        ImageDealUtils.start(this);
                    }

                    @Override
                    public void onSuccess(String path) {
                        resultPaths.put(id, path);//添加到缓存
                        loadingDialog.dismiss();
                        // Replacing processedBitmap here is what applyResult later commits.
                        processedBitmap=BitmapFactory.decodeFile(path);

                        //加载处理后的图片
                        ((ImageFragment)fragment).setBitmap(processedBitmap);
                    }
                }, imagePath);
            } else {
                //缓存有结果，直接显示
                processedBitmap= BitmapFactory.decodeFile(resultPath);
                ((ImageFragment)fragment).setBitmap(processedBitmap);
            }
        }

    }

    /**
     * 应用结果
     */
    public void applyResult() {
        // On the filter page it returns quietly if no filter has been shown yet, and it warns when
        // the processed image is the original instance. Otherwise it commits processedBitmap as
        // savedBitmap and passes it to handleResult. On the sticker page the export is
        // asynchronous, so the dialog covers the wait.
        if (originalBitmap==null) return;

        Fragment fragment=pageAdapter.getItem(currentPage.get());
        if(fragment instanceof ImageFragment) {
            if(processedBitmap==null) return;

            if(originalBitmap==processedBitmap) {
                Toast.makeText(this, "请先选择滤镜", Toast.LENGTH_SHORT).show();
                return;
            }
            savedBitmap=processedBitmap;
            handleResult(processedBitmap);
        } else if(fragment instanceof EditFragment) {
            loadingDialog.show();
            ((EditFragment)fragment).exportImage(new ExportCallback() {
                @Override
                public void onExport(Bitmap bitmap) {

                    loadingDialog.dismiss();

                    if(bitmap==null) {
                        Toast.makeText(EffectActivity.this, "请先选择贴纸", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A mutable ARGB_8888 copy is kept by the EditFragment as its new base, while
                    // the exported bitmap itself goes to handleResult.
                    processedBitmap=Bitmap.createBitmap(bitmap.copy(Bitmap.Config.ARGB_8888,true));
                    handleResult(bitmap);
                    ((EditFragment)fragment).setBitmap(processedBitmap);
                }
            });
        }
    }

    @Override
    public int layout() {
        return AppResources.LayoutIds.activityEffect;
    }

    @Override
    public void onBackPressed() {
        // A currentPage outside the page list, from a launch type other than 0 or 1, leaves
        // without asking.
        if(currentPage.get()>=pageAdapter.getCount())
            super.onBackPressed();
        else {
            Fragment fragment=pageAdapter.getItem(currentPage.get());
            if(fragment instanceof ImageFragment) {
                // This is a reference comparison: leaving is silent right after applyResult, or
                // before any filter was picked, while the shown bitmap is still savedBitmap.
                if(savedBitmap==((ImageFragment)fragment).getBitmap()) {
                    super.onBackPressed();
                    return;
                }
            } else if(fragment instanceof EditFragment) {
                if(!((EditFragment)fragment).hasStickers()) {
                    super.onBackPressed();
                    return;
                }
            }
            // An uncommitted filter preview or placed stickers reach this point and need
            // confirmation.
            showExitDialog();
        }
    }

    private void showExitDialog() {
        // The dialog is created once and reused; confirming finishes the activity.
        if(exitDialog==null)
            exitDialog=new ExitDialog(this).setConfirmListener(new ExitDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    finish();
                }
            });

        exitDialog.show();
    }

    @Override
    public void onClick(int id) {
        // Ids 0 and 1 switch page and menu height, 2 acts like the back key and 3 commits; any
        // other id is ignored.
        switch(id){
            case 0:
                //滤镜
                currentHeight=collapsedHeight;
                currentPage.set(0);
                isExpanded=false;
                panelHeight.set(collapsedHeight);
                break;
            case 1:
                //贴纸
                currentHeight=expandedHeight;
                currentPage.set(1);
                panelHeight.set(expandedHeight);
                isExpanded=true;
                break;
            case 2:
                //取消
                onBackPressed();
                break;
            case 3:
                //应用
                applyResult();
                break;
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Compares the Y of the last move with the down Y when the finger lifts, and a travel over
        // 25 px counts as a swipe. For example, down at 100 and up at 130 is a downward swipe of
        // 30 that collapses the panel, while 100 to 80 expands it again. Always returns true, so
        // the view consumes the whole gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownY = event.getY();
                lastTouchY = touchDownY;
                break;
            case MotionEvent.ACTION_MOVE:
                lastTouchY=event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if(lastTouchY-touchDownY>0&&Math.abs(lastTouchY-touchDownY)>25){
                   //手指下滑
                    if(isExpanded)
                        if(currentHeight>collapsedHeight){
                            currentHeight=collapsedHeight;
                            panelHeight.set(collapsedHeight);
                        }
                }else if(lastTouchY-touchDownY<0&&Math.abs(lastTouchY-touchDownY)>25){
                    //手指上滑
                    if(isExpanded){
                        if(currentHeight<expandedHeight){
                            currentHeight=expandedHeight;
                            panelHeight.set(expandedHeight);
                        }
                    }
                }
                break;
        }
        return true;
    }

    @Override
    public int statusBarColor() {
        return Color.WHITE;
    }
}
