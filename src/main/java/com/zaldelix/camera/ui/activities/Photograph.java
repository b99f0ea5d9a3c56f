/*
 * Capture page for four effects chosen by the "type" query parameter: 1 hair/face change, 2 anime,
 * 3 background, and anything else age processing. When the photo path is ready, recharge may be
 * required first, through a result page whose OK re-enters onPathReady. Type 3 opens the result
 * URL at once. Other types start processing through the matching view model. They then wait on a
 * two-count CountDownLatch, fed by the result observers and by the ad or no-ad branch, before the
 * main thread opens baseUrl with the photo and result paths.
 */
package com.zaldelix.camera.ui.activities;

import Analytics.Tracker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.zaldelix.ad.Ad;
import com.zaldelix.ad.AdLoadListener;
import com.zaldelix.ad.IncentiveAdListener;
import com.zaldelix.base.ui.activities.BaseBitmapActivity;
import com.zaldelix.base.utils.AppHelper;
import com.zaldelix.base.utils.AppState;
import com.zaldelix.base.utils.ToastUtils;
import com.zaldelix.camera.Application;
import com.zaldelix.camera.model.Config;
import com.zaldelix.camera.ui.dialogs.LoadingAnimDialog;
import com.zaldelix.camera.viewmodel.AnimeViewModel;
import com.zaldelix.camera.viewmodel.ChangeHairViewModel;
import com.zaldelix.camera.viewmodel.ConfigViewModel;
import com.zaldelix.camera.viewmodel.ImageProcessViewModel;
import com.lhl.screen.inter.FullScreen;
import com.lhl.screen.inter.StatusBarTextColorBlack;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class Photograph extends BaseBitmapActivity implements FullScreen, StatusBarTextColorBlack {

    private int type;
    private String baseUrl;
    private AnimeViewModel animeViewModel;
    private ImageProcessViewModel ageViewModel;
    private ChangeHairViewModel hairViewModel;
    private ConfigViewModel configViewModel;
    private String resultPath;
    private LoadingAnimDialog loadingDialog;
    private Config config;
    /**
     * Created fresh with a count of 2 each time a non-type-3 path is processed. The result
     * observers and the ad callbacks count it down.
     */
    private CountDownLatch latch;

    @Override
    protected void initActivityViewModel(ViewModelProvider provider) {
        super.initActivityViewModel(provider);
        animeViewModel = provider.get(AnimeViewModel.class);
        animeViewModel.getAnimeResult().observe(this, this::onAnimeResult);

        hairViewModel = provider.get(ChangeHairViewModel.class);
        hairViewModel.getResultPath().observe(this, this::onAiFaceResult);

        ageViewModel = provider.get(ImageProcessViewModel.class);
        ageViewModel.getResultPath().observe(this, this::onAgeResult);
    }

    /**
     * Each result observer stores the produced path and releases one count, signalling that
     * processing has finished.
     */
    private void onAnimeResult(String path) {
        this.resultPath = path;
        latch.countDown();
    }

    private void onAiFaceResult(String path) {
        this.resultPath = path;
        latch.countDown();
    }

    private void onAgeResult(String path) {
        latch.countDown();
        this.resultPath = path;
    }

    @Override
    protected void initAppViewModel(ViewModelProvider provider) {
        super.initAppViewModel(provider);
        configViewModel = provider.get(ConfigViewModel.class);
        // The config is read once here. dispatchByType for type 1 needs it non-null, with at least
        // one entry in woman.
        config = configViewModel.getConfig().getValue();
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        Uri data = intent.getData();
        if (data == null) {
            finish();
            return;
        }
        baseUrl = data.getQueryParameter("url");
        if (TextUtils.isEmpty(baseUrl)) {
            finish();
            return;
        }
        // A missing or non-numeric type, such as "abc" or null, makes parseInt throw, and the page
        // falls back to type 1.
        try {
            type = Integer.parseInt(data.getQueryParameter("type"));
        } catch (Exception ex) {
            ex.printStackTrace();
            type = 1;
        }
        // The event name and page name depend on type, so tracking must come after type is parsed.
        Map<String, Object> trackerArguments = new HashMap<>();
        trackerArguments.put("page_name", getPageName());
        Tracker.getInstance().trackEvent(getPageEvent(), trackerArguments, null);
        loadingDialog = new LoadingAnimDialog(this, type);
    }

    @Override
    public void onData(Bitmap bitmap) {
        // The loading dialog is shown before the base class handles the captured bitmap.
        loadingDialog.show();
        super.onData(bitmap);
    }

    @Override
    public void onPathReady(String path) {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // If recharging is enabled and the user has not recharged, the recharge page opens and
        // processing stops here. onRechargeResult resumes with the same path.
        if (AppState.isRechargeEnabled() && !AppHelper.getInstance().hasRecharged()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(AppHelper.getInstance().getRechargeUrl()));
            Tracker.getInstance().trackPageJump(4);
            result.startActivityForResult(0, intent, (requestCode, resultCode, data1) -> {
                onRechargeResult(path, requestCode, resultCode, data1);
            });
            return;
        }
        // Type 3 needs no processing or latch; the URL is opened straight away.
        if (type == 3) {
            loadingDialog.dismiss();
            String url = String.format("%s?path=%s&file=%s", baseUrl, path, resultPath);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } else {
            // An io thread blocks on await until both counts are released, then the main thread
            // builds the URL. For example, baseUrl B, path P and resultPath R give
            // "B?path=P&file=R", with no URL encoding. An empty resultPath opens nothing and shows
            // no message.
            latch = new CountDownLatch(2);
            Observable.just(1).map(aInt -> {
                latch.await();
                return aInt;
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (TextUtils.isEmpty(resultPath)) {
                    return;
                }
                String url = String.format("%s?path=%s&file=%s", baseUrl, path, resultPath);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            });
            // When the ad loads, processing starts, and ad close or ad error gives the second
            // count. When the ad fails to load, both counts are released at once and no processing
            // is started.
            if (AppState.isAdEnabled()) {
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
                loadingDialog.setProgress(100);
                ((Application) getApplication()).adManager
                        .loadIncentive(new AdLoadListener() {
                            @Override
                            public void onError() {
                                ToastUtils.show(getApplication(), getResources().getString(2131755094));
                                latch.countDown();
                                latch.countDown();
                            }

                            @Override
                            public void onSuccess(Ad ad) {
                                dispatchByType(path);
                                ad.show(new IncentiveAdListener() {


                                    @Override
                                    public void onIncentive() {
                                    }

                                    @Override
                                    public void onError() {
                                        ToastUtils.show(getApplication(), getResources().getString(2131755094));
                                        latch.countDown();
                                    }

                                    @Override
                                    public void onClick() {

                                    }

                                    @Override
                                    public void onClose() {
                                        latch.countDown();
                                    }

                                    @Override
                                    public void onSkipped() {
                                    }

                                    @Override
                                    public void onSuccess() {
                                    }

                                });
                            }
                        }, this, "YOUR_INCENTIVE_AD_ID");
            } else {
                // With ads off, the ad count is released immediately and the result observer
                // supplies the other count.
                latch.countDown();
                dispatchByType(path);
            }
        }
    }

    /**
     * Type 2 goes to anime generation. Type 1 changes hair using the first woman template from
     * config. Any other type goes to processImage with the argument 10.
     */
    private void dispatchByType(String path) {
        if (type == 2) {
            animeViewModel.generateAnime(path);
        } else if (type == 1) {
            hairViewModel.changeHair(path, config.woman.get(0).imagePath);
        } else {
            ageViewModel.processImage(path, 10);
        }
    }


    /**
     * 获取页面事件ID
     */
    private String getPageEvent() {
        // Unknown types fall through to the time-camera event, matching the processing fallback in
        // dispatchByType.
        if (type == 1) {
            return "ai_face";
        } else if (type == 3) {
            return "back_ground_change";
        } else if (type == 2) {
            return "cartoon_face";
        }
        return "time_camera";
    }

    /**
     * 获取页面名称
     */
    private String getPageName() {
        if (type == 1) {
            return "AI换脸拍摄页";
        } else if (type == 3) {
            return "替换背景拍摄页";
        } else if (type == 2) {
            return "漫画脸拍摄页";
        }
        return "时光相机拍摄页";
    }

    /**
     * 处理充值页返回：成功则继续处理图片，失败则关闭加载框并 Toast 提示。
     */
    private void onRechargeResult(String path, int requestCode, int resultCode, Intent data) {
        // RESULT_OK re-enters onPathReady with the same path, which re-checks recharge state. Any
        // other code closes the loading dialog and shows a toast.
        if (Activity.RESULT_OK == resultCode) {
            onPathReady(path);
        } else {
            loadingDialog.dismiss();
            Toast.makeText(this, "充值失败", Toast.LENGTH_SHORT).show();
        }
    }

}
