/*
 * Home screen that lists special effects and a banner, and turns a pick into an ACTION_VIEW intent
 * for that effect's action. A pick is stored in selectedEffect. loadInteractionAd may show an
 * interaction ad first, and requestCameraPermission then makes sure the camera permission is
 * granted before launching. selectedEffect carries the pick across the ad, the permission dialog
 * and onResume, and it is cleared after a launch or a refusal. The float image follows the VIP
 * status observed from VipViewModel.
 */
package com.zaldelix.camera.ui.fragments;

import Analytics.Tracker;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelProvider;

import com.zaldelix.ad.Ad;
import com.zaldelix.ad.AdListener;
import com.zaldelix.ad.AdLoadListener;
import com.zaldelix.base.ui.dialogs.MessageDialog;
import com.zaldelix.base.utils.AppHelper;
import com.zaldelix.base.utils.AppState;
import com.zaldelix.base.utils.ToastUtils;
import com.zaldelix.camera.Application;
import com.zaldelix.camera.R;
import com.zaldelix.camera.model.Config;
import com.zaldelix.camera.ui.adapter.SpecialEffectAdapter;
import com.zaldelix.camera.ui.dialogs.ProgressDialog;
import com.zaldelix.camera.viewmodel.ConfigViewModel;
import com.zaldelix.camera.viewmodel.VipViewModel;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseFragment;
import com.lhl.result.Result;
import com.lhl.screen.inter.StatusBarColor;
import com.lhl.screen.inter.StatusBarTextColorBlack;

public class HomeFragment extends BaseFragment implements StatusBarColor, StatusBarTextColorBlack, AdLoadListener, BindData.OnClickListener {

    public SpecialEffectAdapter effectAdapter;
    public ObservableField<String> svgaUrl = new ObservableField<>("https://github.com/yyued/SVGA-Samples/blob/master/posche.svga?raw=true");
    public ObservableBoolean floatImageVisible = new ObservableBoolean(true);
    /**
     * Built in initOthers and used both for the permission check and request and for launching the
     * effect intent.
     */
    Result permissionResult;
    /**
     * Set by a preloaded ad's onSuccess; showPendingAd shows it and then clears it, so the same ad
     * is shown at most once.
     */
    Ad pendingAd;
    private ConfigViewModel configModel;
    private ProgressDialog adLoadingDialog;
    private MessageDialog permissionDialog;
    private VipViewModel vipModel;
    /**
     * Pick awaiting launch; while it is non-null, onResume retries the permission step.
     */
    private Config.SpecialEffect selectedEffect;
    public static final int ITEM_0 = 0;
    public static final int ITEM_1 = 1;
    public static final int ITEM_2 = 2;
    public static final int ITEM_3 = 3;
    public static final int ITEM_4 = 4;

    @Override
    public int layout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initAppViewModel(ViewModelProvider provider) {
        super.initAppViewModel(provider);
        configModel = provider.get(ConfigViewModel.class);
        vipModel = provider.get(VipViewModel.class);
        // Observing with this fragment as owner delivers the current value once it is active, so
        // the float image matches the stored VIP state from the start.
        vipModel.getVipStatus().observe(this, this::updateFloatImageVisibility);

    }

    private void updateFloatImageVisibility(Boolean vip) {
        // null counts as not VIP: null or false shows the float image, and true hides it.
        floatImageVisible.set(vip == null || !vip);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        permissionResult = new Result.Build(this).build();
        effectAdapter = new SpecialEffectAdapter(getContext());
        // The config must already be loaded, because a null getValue() here throws a
        // NullPointerException.
        effectAdapter.addItem(configModel.getConfig().getValue().specialEffects);
        effectAdapter.setOnItemClickListener(this::onEffectItemClick);
        adLoadingDialog = new ProgressDialog(getActivity());
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(5, this);
        bindModel(2, configModel.getConfig().getValue());
    }

    private void onEffectItemClick(View itemView, int position, long id) {
        selectedEffect = effectAdapter.getItem(position);
        loadInteractionAd();
    }

    /**
     * Permission is requested after the shown ad closes, after an ad load error, or at once when
     * ads are disabled; the progress dialog covers only the loading time.
     */
    public void loadInteractionAd() {
        if (AppState.isAdEnabled()) {
            adLoadingDialog.show();
            ((Application) getContext().getApplicationContext()).adManager.loadInteraction(new AdLoadListener() {
                @Override
                public void onSuccess(Ad ad) {
                    adLoadingDialog.setProgress(100);
                    adLoadingDialog.dismiss();
                    ad.show(new AdListener() {
                        @Override
                        public void onError() {

                        }

                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onClose() {
                            requestCameraPermission();
                        }

                        @Override
                        public void onClick() {

                        }
                    });
                }

                @Override
                public void onError() {
                    adLoadingDialog.dismiss();
                    requestCameraPermission();
                }
            }, getActivity(), "INTERACTION_AD_SLOT_ID");
        } else {
            requestCameraPermission();
        }
    }

    public void setSelectedEffect(Config.SpecialEffect selectedEffect) {
        this.selectedEffect = selectedEffect;
    }

    public void requestCameraPermission() {
        // check returns the permissions that are still missing; a null or empty array means the
        // camera may be used.
        String[] permissions = permissionResult.check(Manifest.permission.CAMERA);
        if (permissions != null && permissions.length > 0) {
            // The dialog is built once and reused on later calls.
            if (permissionDialog == null) {
                permissionDialog = new MessageDialog(this.getContext()).setMessage(getString(R.string.camera_permission_hint)).setActionListener(new MessageDialog.ActionListener() {
                    @Override
                    public void onConfirm() {
                        permissionResult.requestPermissions(0, deniedPermissions -> {
                            // Any denial drops the pick, so onResume does not ask again.
                            if (deniedPermissions != null && deniedPermissions.length > 0) {
                                selectedEffect = null;
                                // Permission can no longer be requested from the app: tell the user
                                if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                                    ToastUtils.show(getContext(), getResources().getString(R.string.camera_permission_tip));
                                }
                            } else {
                                // All permissions are granted, so calling again now takes the
                                // launch branch.
                                requestCameraPermission();
                            }
                        }, permissions);
                    }

                    @Override
                    public void onCancel() {
                        selectedEffect = null;
                    }
                });
            }
            permissionDialog.show();
        } else {
            if (selectedEffect != null) {
                // The effect's action string is parsed as the URI of an ACTION_VIEW intent, and
                // onCameraResult ignores the outcome.
                permissionResult.startActivityForResult(0, new Intent(Intent.ACTION_VIEW, Uri.parse(selectedEffect.action)), HomeFragment::onCameraResult);
            }
            // Cleared even when nothing was launched, so a later onResume does nothing.
            selectedEffect = null;
            // After a launch, another interaction ad is preloaded with this fragment as its
            // listener; onSuccess only stores it in pendingAd.
            if (AppState.isAdEnabled()) {
                ((Application) getContext().getApplicationContext()).adManager.loadInteraction(this, getActivity(), "INTERACTION_AD_SLOT_ID");
            }
        }
    }

    private static void onCameraResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onSuccess(Ad ad) {
        pendingAd = ad;
    }

    @Override
    public void onError() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Retries the permission step for a pick that is still pending when the fragment resumes,
        // such as one left behind when a shown ad reports an error.
        if (selectedEffect != null) {
            requestCameraPermission();
        }
    }

    private void showPendingAd() {
        if (pendingAd == null) return;
        pendingAd.show(new AdListener() {

            @Override
            public void onError() {

            }

            @Override
            public void onSuccess() {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onClick() {

            }
        });
        pendingAd = null;
    }

    @Override
    public int statusBarColor() {
        return Color.WHITE;
    }

    @Override
    public void onClick(int id) {
        // Id 0 opens the order page tagged with entrance "2". Every other id counts as a banner
        // tap.
        if (id == ITEM_0) {
            // This intent carries only the order URL from AppHelper as its data, plus the entrance
            // extra.
            Intent intent = new Intent();
            intent.putExtra("orderEntrance", "2");
            intent.setData(Uri.parse(AppHelper.getInstance().getOrderUrl()));
            startActivity(intent);
            Tracker.getInstance().trackClick(2);
        } else {
            // The banner is a SpecialEffect too, so it goes through the same ad, permission and
            // launch path as a list pick.
            selectedEffect = configModel.getConfig().getValue().banner;
            loadInteractionAd();
        }
    }

    public void setFloatImageVisible(boolean visible) {
        floatImageVisible.set(visible);
    }
}
