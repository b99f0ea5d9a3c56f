/*
 * Runs start-up once the agreement is settled: on a first start the agreement dialog's listener
 * calls init, otherwise init runs at once. init posts device details to the backend. onResponse
 * applies the returned ad and pay flags, pay pages and VIP state, and hands the config to
 * ConfigViewModel; a failure or a missing body falls back to loadConfig. Both paths end in
 * afterConfig, which waits for a config value and then loads the splash ad or goes straight to
 * onClose, where the next screen opens.
 */
package com.zaldelix.camera.ui.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zaldelix.ad.Ad;
import com.zaldelix.ad.AdListener;
import com.zaldelix.ad.AdLoadListener;
import com.zaldelix.base.utils.AppHelper;
import com.zaldelix.base.utils.AppState;
import com.zaldelix.camera.Application;
import com.zaldelix.camera.api.ApiClient;
import com.zaldelix.camera.model.AppConfig;
import com.zaldelix.camera.model.AppInit;
import com.zaldelix.camera.ui.dialogs.AgreementDialog;
import com.zaldelix.camera.viewmodel.ConfigViewModel;
import com.zaldelix.camera.viewmodel.VipViewModel;
import com.zaldelix.trackingio.AttributionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher: consent once, app init against the backend (else the bundled config), a splash ad
 * when ads are on, then the guide on the first start when the config asks for it, else MainActivity.
 */
public class Launcher extends FragmentActivity implements Callback<AppConfig>, AdLoadListener, AdListener {
    private ConfigViewModel configViewModel;
    private VipViewModel vipViewModel;
    /**
     * firstStart is fixed in onCreate. showGuide stays false unless a backend answer sets it.
     * opened lets onClose navigate only once, since an ad close, an ad error and the no-ad path
     * all call it.
     */
    private boolean firstStart, showGuide, opened;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application app = (Application) getApplication();
        // The Application is the owner, so both view models live in its store rather than this
        // activity's and outlast the launcher finishing.
        ViewModelProvider provider = new ViewModelProvider(app, ViewModelProvider.AndroidViewModelFactory.getInstance(app));
        configViewModel = provider.get(ConfigViewModel.class);
        vipViewModel = provider.get(VipViewModel.class);
        firstStart = !AppHelper.getInstance().isAgreementAccepted();
        if (firstStart) {
            // On a first start, only the dialog's listener calls init, so no request is sent until
            // the agreement is accepted.
            new AgreementDialog(this).setListener(this::init).show();
        } else {
            init();
        }
    }

    private void init() {
        AppInit init = new AppInit();
        init.appCode = "001";
        init.deviceId = AppHelper.getInstance().getDeviceId();
        init.androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        init.deviceBrand = Build.BRAND;
        init.systemVersions = Build.VERSION.RELEASE;
        init.userType = AttributionManager.getInstance().getAttributionType();
        new ApiClient.ApiClientBuilder().build(this).init(init).enqueue(this);
    }

    @Override
    public void onResponse(Call<AppConfig> call, Response<AppConfig> response) {
        AppConfig config = response.body();
        // A response with no body, such as one with an error status, takes the same fallback as a
        // network failure, with a null throwable.
        if (config == null) {
            onFailure(call, null);
            return;
        }
        AppState.apply(config.showAd, !TextUtils.isEmpty(config.payUrl), !TextUtils.isEmpty(config.payUrlA));
        AppHelper.getInstance().setPayPages(config.payUrl, config.payUrlA, config.payUrlB);
        AppHelper.getInstance().setPendingJump(config.showPayGuide);
        // Only the exact string "1" counts as VIP.
        vipViewModel.setVipStatus("1".equals(config.isVip));
        showGuide = config.showGuide;
        // An empty config string from the backend means the local config is loaded instead of
        // parsed.
        if (TextUtils.isEmpty(config.config)) {
            configViewModel.loadConfig();
        } else {
            configViewModel.parseConfig(config.config);
        }
        afterConfig();
    }

    @Override
    public void onFailure(Call<AppConfig> call, Throwable t) {
        configViewModel.loadConfig();
        afterConfig();
    }

    /** Once the config is there: the splash ad when ads are on, then the first screen. */
    private void afterConfig() {
        configViewModel.getConfig().observe(this, config -> {
            // Removing the observer on the first value keeps a later config change from loading
            // the ad or navigating again.
            configViewModel.getConfig().removeObservers(this);
            if (AppState.isAdEnabled()) {
                ((Application) getApplication()).adManager.loadSplash(this, this, "YOUR_SPLASH_AD_ID");
            } else {
                onClose();
            }
        });
    }

    @Override
    public void onSuccess(Ad ad) {
        ad.show(this);
    }

    @Override
    public void onError() {
        onClose();
    }

    @Override
    public void onClose() {
        if (opened) return;
        opened = true;
        // The guide needs both a first start and the backend's showGuide; e.g. a returning user
        // with showGuide true still gets MainActivity. finish keeps back from returning here.
        startActivity(new Intent(this, firstStart && showGuide ? Guide.class : MainActivity.class));
        finish();
    }

    @Override
    public void onClick() {
    }

    @Override
    public void onSuccess() {
    }
}
