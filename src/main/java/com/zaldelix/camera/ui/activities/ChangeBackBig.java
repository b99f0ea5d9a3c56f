/*
 * Detail screen for one background template, launched through newIntent with an image path and a
 * Config.Background. Both values are checked in initOthers and again in onNewIntent. A click other
 * than 0 runs the replacement through ChangeBackViewModel, after the pay page when payment is on
 * for a non-VIP user, and after a rewarded ad when ads are on. The resulting path reaches
 * onUrlReady through the observed LiveData, which opens ChangeBgRes at once or holds the path in
 * pendingUrl for onResume.
 */
package com.zaldelix.camera.ui.activities;

import Analytics.Tracker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.databinding.ObservableField;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.zaldelix.ad.Ad;
import com.zaldelix.ad.AdLoadListener;
import com.zaldelix.ad.AdTracker;
import com.zaldelix.ad.IncentiveAdListener;
import com.zaldelix.base.utils.AppHelper;
import com.zaldelix.base.utils.AppState;
import com.zaldelix.base.utils.ToastUtils;
import com.zaldelix.camera.Application;
import com.zaldelix.camera.model.Config;
import com.zaldelix.camera.ui.dialogs.LoadingAnimDialog;
import com.zaldelix.camera.viewmodel.ChangeBackViewModel;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseActivity;
import com.lhl.result.Result;
import com.lhl.screen.inter.FullScreen;
import com.lhl.screen.inter.StatusBarTextColorBlack;

import java.util.HashMap;
import java.util.Map;

/**
 * 效果图
 */
public class ChangeBackBig extends BaseActivity implements FullScreen, StatusBarTextColorBlack, BindData.OnClickListener {

    /**
     * Template bound to the layout. Its background field is what replaceBackground receives.
     */
    public ObservableField<Config.Background> background = new ObservableField<>();

    public String imagePath;

    private LoadingAnimDialog loadingDialog;

    private ChangeBackViewModel backgroundViewModel;

    private Result result;

    /**
     * Result path held until it can be opened. With ads on, onUrlReady (when resumed) or onResume
     * opens it and resets it to empty, so it opens only once.
     */
    private String pendingUrl;

    /**
     * Extra keys here must match what initOthers and onNewIntent read. The background is read back
     * with getParcelableExtra.
     */
    public static Intent newIntent(Context context, String path, Config.Background background) {
        Intent intent = new Intent(context, ChangeBackBig.class);
        intent.putExtra("path", path);
        intent.putExtra("background", background);
        return intent;
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1, this);
    }

    @Override
    protected void initActivityViewModel(ViewModelProvider viewModelProvider) {
        super.initActivityViewModel(viewModelProvider);
        backgroundViewModel = viewModelProvider.get(ChangeBackViewModel.class);
        backgroundViewModel.getImagePath().observe(this, this::onUrlReady);
    }

    /**
     * With ads off, or with ads on while this screen is resumed, the result opens at once.
     * Otherwise opening waits for onResume. An empty url only closes the dialog.
     */
    private void onUrlReady(String url) {
        loadingDialog.dismiss();
        Log.e("observe", "observe:" + url);
        // Stored before the empty check, so an empty url also clears any path still held and stops
        // onResume from reopening it.
        this.pendingUrl = url;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // For example, with ads on and the ad still covering this screen, the lifecycle is not
        // RESUMED, so the path waits in pendingUrl until onResume.
        if (!AppState.isAdEnabled() || getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            this.pendingUrl = "";
            startActivity(ChangeBgRes.newIntent(this, imagePath, url));
        }
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        imagePath = intent.getStringExtra("path");
        if (TextUtils.isEmpty(imagePath)) {
            finish();
            return;
        }
        background.set(intent.getParcelableExtra("background"));
        if (background.get() == null) {
            finish();
            return;
        }
        result = new Result.Build(this).build();
        loadingDialog = new LoadingAnimDialog(this, 3);
        Map<String, Object> params = new HashMap<>();
        params.put("page_name", "模板详情页");
        Tracker.getInstance().onEvent("back_ground_change", params, null);
    }

    @Override
    public int layout() {
        return 2131492893;
    }

    @Override
    public void onClick(int id) {
        // Id 0 closes the screen. Any other id starts a replacement.
        if (id == 0) {
            finish();
            return;
        }
        // Pay path: on RESULT_OK, handleResult replays the same click id, which checks payment
        // again.
        if (AppState.isPayEnabled() && !AppState.isVip()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(AppHelper.getInstance().getPayUrl()));
            Tracker.getInstance().setSource(4);
            result.startActivityForResult(0, intent, (int requestCode, int resultCode, Intent data) -> handleResult(id, requestCode, resultCode, data));
            return;
        }
        // Shown on both paths. It is closed by onUrlReady, or by the ad-load error.
        loadingDialog.show();
        if (AppState.isAdEnabled()) {
            ((Application) getApplication()).adManager.loadIncentive(new AdLoadListener() {
                @Override
                public void onError() {
                    ToastUtils.show(ChangeBackBig.this.getApplication(), getResources().getString(2131755094));
                    loadingDialog.dismiss();
                }

                @Override
                public void onSuccess(Ad ad) {
                    loadingDialog.setProgress(100);
                    // The replacement starts as soon as the ad loads, while the ad is being
                    // displayed.
                    backgroundViewModel.replaceBackground(imagePath, ChangeBackBig.this.background.get().background);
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
        backgroundViewModel.replaceBackground(imagePath, background.get().background);
    }

    /**
     * -1 is RESULT_OK. Replaying onClick goes through the pay check again, so the pay page opens
     * again if it still applies.
     */
    private void handleResult(int id, int requestCode, int resultCode, Intent data) {
        if (-1 == resultCode) {
            onClick(id);
        } else {
            Toast.makeText(this, "充值失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * When this instance is reused, the path and background are refreshed with the same checks as
     * initOthers, and the screen finishes on any missing value.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            finish();
            return;
        }
        imagePath = intent.getStringExtra("path");
        if (TextUtils.isEmpty(imagePath)) {
            finish();
            return;
        }
        background.set(intent.getParcelableExtra("background"));
        if (background.get() == null) {
            finish();
            return;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opens the held result only on the ad path, because onUrlReady already opened it when ads
        // are off or this screen was resumed.
        if (!TextUtils.isEmpty(pendingUrl) && AppState.isAdEnabled()) {
            startActivity(ChangeBgRes.newIntent(this, imagePath, pendingUrl));
            this.pendingUrl = "";
        }
    }
}
