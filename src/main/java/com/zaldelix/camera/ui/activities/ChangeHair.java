/*
 * Hairstyle result screen. The launch URI's "path" is the source sent for processing, and "file"
 * is the first image shown. ChangeHairViewModel loads styles from the app config, filtered by the
 * gender tab, and onHairList puts them in the adapter. Selecting a style makes showResult either
 * display the result cached under that style's name or request a new one, behind the pay and VIP
 * check and an optional rewarded ad. Results return through onResultUrl and are cached by the
 * selected name. initActivityViewModel needs configViewModel, and bindModel needs hairViewModel,
 * fileName and the adapter, all already set.
 */
package com.zaldelix.camera.ui.activities;

import Analytics.Tracker;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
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
import com.zaldelix.camera.model.ChangeHairModel;
import com.zaldelix.camera.ui.adapter.ChangeHairAdapter;
import com.zaldelix.camera.ui.dialogs.LoadingAnimDialog;
import com.zaldelix.camera.viewmodel.ChangeHairViewModel;
import com.zaldelix.camera.viewmodel.ConfigViewModel;
import com.lhl.databinding.BindData;
import com.lhl.log.Logger;
import com.lhl.result.Result;
import com.lhl.screen.inter.FullScreen;
import com.lhl.screen.inter.StatusBarTextColorBlack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 效果图
 */
public class ChangeHair extends BaseModelActivity implements FullScreen, StatusBarTextColorBlack, BindData.OnClickListener {
    private ChangeHairViewModel hairViewModel;

    private String filePath;

    private ConfigViewModel configViewModel;

    /**
     * Image on screen, starting as the intent's "file".
     */
    public ObservableField<String> resultUrl = new ObservableField<>();

    private String fileName;

    public ChangeHairAdapter adapter;

    private LoadingAnimDialog loadingDialog;

    private Result result;

    /**
     * Gender tab: 0 shows showHairsForGender(false), 1 shows true.
     */
    public ObservableInt tabIndex = new ObservableInt(0);

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1, this);
        hairViewModel.showHairsForGender(false);
        resultUrl.set(fileName);
        // Does nothing if the adapter is unset or no item is selected yet. onHairList retries
        // while the cache is empty.
        cacheResult(fileName);
    }

    @Override
    protected void initActivityViewModel(ViewModelProvider viewModelProvider) {
        super.initActivityViewModel(viewModelProvider);
        hairViewModel = viewModelProvider.get(ChangeHairViewModel.class);
        hairViewModel.loadHairs(configViewModel.getConfig().getValue());
        hairViewModel.getHairs().observe(this, this::onHairList);
        hairViewModel.getResultPath().observe(this, this::onResultUrl);
    }

    @Override
    protected void initAppViewModel(ViewModelProvider viewModelProvider) {
        super.initAppViewModel(viewModelProvider);
        configViewModel = viewModelProvider.get(ConfigViewModel.class);
    }

    /**
     * Save stays off until onResultUrl receives a non-null url. A null url turns it off again.
     */
    private boolean hasResult = false;

    /**
     * Style name to result url, so revisiting a style shows its image without a new request.
     */
    private Map<String, String> resultsByName = new HashMap<>();

    /**
     * Stores url under the first selected item's name. For example, with the item named "bob"
     * selected, url is cached under "bob". No adapter, no selection or an empty name stores
     * nothing.
     */
    private void cacheResult(String url) {
        if (adapter == null) {
            return;
        }
        String selectedName = null;
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).select) {
                selectedName = adapter.getItem(i).name;
                break;
            }
        }
        if (TextUtils.isEmpty(selectedName)) {
            return;
        }
        resultsByName.put(selectedName, url);
    }

    public int primaryColor;

    public int secondaryColor;

    @Override
    protected void initOthers() {
        super.initOthers();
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

        result = new Result.Build(this).build();
        loadingDialog = new LoadingAnimDialog(this, 1);
        primaryColor = getResources().getColor(2131099695, getTheme());
        secondaryColor = getResources().getColor(2131099707, getTheme());
        adapter = new ChangeHairAdapter(this);
        // Item clicks go to onItemSelected, which keeps a single selection.
        adapter.setOnItemClickListener(this::onItemSelected);

        Map<String, Object> params = new HashMap<>();
        params.put("page_name", "AI换脸结果页");
        Tracker.getInstance().onEvent("ai_face", params, null);
    }

    @Override
    public int layout() {
        return 2131492895;
    }

    @Override
    public void onBackPressed() {
        onClick(0);
    }

    @Override
    public void onClick(int id) {
        if (id == 0) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        if (id == 1) {
            if (hasResult) {
                saveImage(resultUrl.get());
            }
            return;
        }
        // Clicking the current tab does nothing. Switching tabs asks for the other list, which
        // arrives in onHairList.
        if (id == 2) {
            if (tabIndex.get() == 0) {
                return;
            }
            tabIndex.set(0);
            hairViewModel.showHairsForGender(false);
            return;
        }

        if (id == 3) {
            if (tabIndex.get() == 1) {
                return;
            }
            tabIndex.set(1);
            hairViewModel.showHairsForGender(true);
        }
    }


    private void onHairList(List<ChangeHairModel> list) {
        // The whole list is replaced, then showResult runs for whatever the new list has selected.
        adapter.clean();
        adapter.addItem(list);
        // Seeds the original file into the cache only once, under the item selected in the first
        // list to arrive.
        if (resultsByName.isEmpty()) {
            cacheResult(this.fileName);
        }
        this.showResult();
    }


    private void onResultUrl(String url) {
        Logger.e("ChangeHair", "{0}", url == null);
        loadingDialog.dismiss();
        hasResult = url != null;
        if (hasResult) {
            this.resultUrl.set(url);
            this.cacheResult(url);
        }
    }

    /**
     * Clears every selected item, refreshing each one, then marks the clicked position before
     * showResult.
     */
    private void onItemSelected(View view, int position, long id) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).select) {
                adapter.getItem(i).select = false;
                adapter.notifyDataSetChanged(i);
            }
        }
        adapter.getItem(position).select = true;
        adapter.notifyDataSetChanged(position);
        this.showResult();
    }

    /**
     * -1 is RESULT_OK. showResult runs again and passes through the pay check again.
     */
    private void handleAdResult(int requestCode, int resultCode, Intent data) {
        if (-1 == resultCode) {
            showResult();
        } else {
            Toast.makeText(this, "充值失败", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Returns early when nothing is shown yet or the list is empty. Then it tries the cache for
     * the selected name. Otherwise it applies the pay or VIP check, with an optional ad, before
     * requestHair.
     */
    private void showResult() {
        if (resultUrl.get() == null) {
            return;
        }
        if (adapter.getCount() <= 0) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).select && resultsByName.containsKey(adapter.getItem(i).name)) {
                resultUrl.set(resultsByName.get(adapter.getItem(i).name));
                return;
            }
        }

        if (!AppState.isPayEnabled() || AppState.isVip()) {
            if (AppState.isAdEnabled()) {
                loadingDialog.show();
                ((Application) getApplication()).adManager.loadIncentive(new AdLoadListener() {
                    @Override
                    public void onError() {
                        ToastUtils.show(ChangeHair.this.getApplication(), getResources().getString(2131755094));
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(Ad ad) {
                        loadingDialog.setProgress(100);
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
                        // Called after ad.show, so the request starts once the ad loads, not after
                        // it is watched.
                        requestHair();
                    }
                }, this, "YOUR_AD_SLOT_ID");
                return;
            }
            requestHair();
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(AppHelper.getInstance().getPayUrl()));
        Tracker.getInstance().setSource(4);
        result.startActivityForResult(0, intent, (int requestCode, int resultCode, Intent data) -> handleAdResult(requestCode, resultCode, data));
    }

    /**
     * Sends the source path and the first selected item's src. The dialog may already be open from
     * the ad path.
     */
    private void requestHair() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).select) {
                hairViewModel.changeHair(this.filePath, adapter.getItem(i).src);
                break;
            }
        }
    }
}
