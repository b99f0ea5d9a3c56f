/*
 * Shows a photo aged to a chosen age, starting from the "file" image and generating other ages
 * from the "path" source through ImageProcessViewModel. Each pick from a button or the seek bar
 * goes through selectAge, which maps the age to a group and first reuses a url cached for that
 * group. Otherwise it starts a generation, after a rewarded ad when ads are on, or it opens the
 * pay page when payment is on and the user is not VIP. Results come back through the observed
 * result path into onResultUrl, which caches them by age.
 */
package com.zaldelix.camera.ui.activities;

import Analytics.Tracker;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModelProvider;

import com.zaldelix.ad.Ad;
import com.zaldelix.ad.AdLoadListener;
import com.zaldelix.ad.AdTracker;
import com.zaldelix.ad.IncentiveAdListener;
import com.zaldelix.base.ui.BaseModelActivity;
import com.zaldelix.base.utils.AppHelper;
import com.zaldelix.base.utils.AppState;
import com.zaldelix.base.utils.ToastUtils;
import com.zaldelix.camera.Application;
import com.zaldelix.camera.ui.dialogs.LoadingAnimDialog;
import com.zaldelix.camera.viewmodel.ImageProcessViewModel;
import com.lhl.databinding.BindData;
import com.lhl.result.Result;
import com.lhl.screen.inter.FullScreen;
import com.lhl.screen.inter.StatusBarTextColorBlack;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成各个年龄效果的图片
 */
public class AllAge extends BaseModelActivity implements FullScreen, StatusBarTextColorBlack, BindData.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Age currently shown, bound to the layout. It starts at 10, the key under which initOthers
     * caches the unaltered file.
     */
    public ObservableInt age = new ObservableInt(10);

    /**
     * Image on screen: the intent's "file" at first, later a cached or generated url.
     */
    public ObservableField<String> imageUrl = new ObservableField<>();

    /**
     * Source image sent to processImage on every generation, unlike fileName, which is only
     * displayed.
     */
    public String filePath;

    private String fileName;

    private ImageProcessViewModel viewModel;

    private LoadingAnimDialog loadingDialog;

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1, this);
    }

    @Override
    protected void initActivityViewModel(ViewModelProvider viewModelProvider) {
        super.initActivityViewModel(viewModelProvider);
        viewModel = viewModelProvider.get(ImageProcessViewModel.class);
        // The observer is tied to this activity's lifecycle, so results are delivered to
        // onResultUrl only while it is active.
        viewModel.getResultPath().observe(this, this::onResultUrl);
    }

    /**
     * Starts true because the first image shown is the original file, which may be saved. A failed
     * generation turns it off, and a cache hit turns it on again.
     */
    private boolean hasResult = true;

    private Result result;

    /**
     * Age-to-url cache keyed by age group. Key 10 holds the original file.
     */
    private SparseArray<String> urlCache = new SparseArray<>();

    /**
     * Age shown before the current generation. A failed generation sets it back, so that age can
     * be chosen again.
     */
    private int previousAge;

    /**
     * A null url means generation failed. The dialog closes and saving is disabled, but the
     * previous image and its age stay on screen.
     */
    private void onResultUrl(String url) {
        loadingDialog.dismiss();
        hasResult = url != null;
        if (hasResult) {
            imageUrl.set(url);
            // selectAge sets age to the group before generating, so the url lands under the group.
            // For example, a seek-bar value of 25 generates under 18, and a later 27 reuses it.
            urlCache.put(age.get(), url);
        } else {
            age.set(previousAge);
        }
    }


    @Override
    protected void initOthers() {
        super.initOthers();
        // Any missing piece (intent, data URI, "path" or "file" parameter) closes the screen
        // before anything is set up.
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        Uri uri = intent.getData();
        if (uri == null) {
            finish();
            return;
        }
        filePath = uri.getQueryParameter("path");
        if (TextUtils.isEmpty(filePath)) {
            finish();
            return;
        }
        fileName = uri.getQueryParameter("file");
        if (TextUtils.isEmpty(fileName)) {
            finish();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("page_name", "时光相机结果页");
        Tracker.getInstance().onEvent("time_camera", params, null);
        // Result helper that selectAge uses to open the pay page and receive its result code.
        result = new Result.Build(this).build();
        // A single dialog reused for every generation. The ad path, startGeneration and
        // onResultUrl all show or dismiss this same instance.
        loadingDialog = new LoadingAnimDialog(this, 4);
        this.imageUrl.set(fileName);
        // Caches the original under 10, so button id 2 shows it again without generating.
        urlCache.put(10, imageUrl.get());
    }


    @Override
    public int layout() {
        return 2131492892;
    }

    @Override
    public void onClick(int id) {
        // Click ids: 0 opens MainActivity, 1 saves, and 2 to 7 pick the fixed ages 10, 18, 30, 40,
        // 50 and 60. Other ids are ignored.
        if (id == 0) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            return;
        }
        if (id == 1) {
            if (hasResult) {
                saveImage(this.imageUrl.get());
            }
            return;
        }
        if (id == 2) {
            selectAge(10);
            return;
        }
        if (id == 3) {
            selectAge(18);
            return;
        }
        if (id == 4) {
            selectAge(30);
            return;
        }
        if (id == 5) {
            selectAge(40);
            return;
        }
        if (id == 6) {
            selectAge(50);
            return;
        }
        if (id == 7) {
            selectAge(60);
            return;
        }
    }

    /**
     * Picks an age. A cached group shows at once. Otherwise it generates when payment is off or
     * the user is VIP, and opens the pay page in any other case. For example, 35 maps to group 30:
     * if 30 is cached, that image shows and age becomes 35.
     */
    private void selectAge(int selectedAge) {
        int ageGroup = getAgeGroup(selectedAge);
        // Compares the raw selection, not the group, with the age shown.
        if (age.get() == selectedAge) {
            return;
        }
        String url = urlCache.get(ageGroup);
        if (url != null) {
            this.imageUrl.set(url);
            hasResult = true;
            age.set(selectedAge);
            return;
        }
        if (!AppState.isPayEnabled() || AppState.isVip()) {
            previousAge = age.get();
            // Age must hold the group before generating, because startGeneration sends age.get()
            // and onResultUrl caches under it.
            age.set(ageGroup);
            if (AppState.isAdEnabled()) {
                loadingDialog.show();
                ((Application) getApplication()).adManager.loadIncentive(new AdLoadListener() {
                    @Override
                    public void onError() {
                        ToastUtils.show(AllAge.this.getApplication(), getResources().getString(2131755094));
                        loadingDialog.dismiss();
                        age.set(previousAge);
                    }

                    @Override
                    public void onSuccess(Ad ad) {
                        loadingDialog.setProgress(100);
                        startGeneration();
                        ad.show(new IncentiveAdListener() {
                            @Override
                            public void onClose() {

                            }

                            @Override
                            public void onSkipped() {
                                AdTracker.attachListener(this);
                            }

                            @Override
                            public void onIncentive() {

                            }

                            @Override
                            public void onError() {

                            }

                            @Override
                            public void onClick() {

                            }

                            @Override
                            public void onSuccess() {

                            }
                        });
                    }
                }, this, "YOUR_AD_SLOT_ID");
                return;
            }
            startGeneration();
            return;
        }
        // Pay path: opens the pay url with source 4. On return, handleAdResult receives the group,
        // not the raw age.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(AppHelper.getInstance().getPayUrl()));
        Tracker.getInstance().setSource(4);
        result.startActivityForResult(0, intent, (int requestCode, int resultCode, Intent data) -> handleAdResult(ageGroup, requestCode, resultCode, data));
    }

    /**
     * A result code of -1 is RESULT_OK. selectAge then runs again and generates only if the pay or
     * VIP check now passes; otherwise the pay page opens again.
     */
    private void handleAdResult(int group, int requestCode, int resultCode, Intent data) {
        if (-1 == resultCode) {
            selectAge(group);
        } else {
            Toast.makeText(this, "充值失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The ad path has already shown the dialog, so it is shown only when needed before processing
     * filePath at the current age.
     */
    private void startGeneration() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        viewModel.processImage(filePath, this.age.get());
    }

    /**
     * Each group is a lower bound. For example, 17 gives 10, 18 gives 18, 45 gives 40, and 75
     * gives 60. Negative values give 10.
     */
    private int getAgeGroup(int progress) {
        if (progress < 18) {
            return 10;
        }
        if (progress < 30) {
            return 18;
        }
        if (progress < 40) {
            return 30;
        }
        if (progress < 50) {
            return 40;
        }
        if (progress < 60) {
            return 50;
        }
        return 60;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Selection happens only when the thumb is released, so dragging does not trigger a
        // generation.
        selectAge(seekBar.getProgress());
    }
}
