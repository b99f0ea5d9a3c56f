/*
 * Web-driven payment page. The "url" query parameter of the launching intent's data Uri goes into
 * the observable url for the WebView, and the page calls back through JsListener with the names
 * "showAd", "finish" and "pay". A pay call goes to PayViewModel.requestPay, whose PayInfo reaches
 * startPay and PayService. Success or pending then queries the order result, and handlePayResult
 * grants VIP and opens MainActivity. A loading dialog shown in initOthers is dismissed when the
 * page finishes loading. The ad path sets incentiveDone so that the next onResume closes the page.
 */
package com.zaldelix.camera.ui.activities;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.zaldelix.ad.Ad;
import com.zaldelix.ad.AdLoadListener;
import com.zaldelix.ad.AdTracker;
import com.zaldelix.ad.IncentiveAdListener;
import com.zaldelix.base.ui.dialogs.BaseAnimDialog;
import com.zaldelix.base.utils.AppHelper;
import com.zaldelix.base.utils.AppState;
import com.zaldelix.camera.Application;
import com.zaldelix.camera.model.PayInfo;
import com.zaldelix.camera.model.PayResult;
import com.zaldelix.camera.ui.dialogs.ProgressDialog;
import com.zaldelix.camera.viewmodel.PayViewModel;
import com.zaldelix.camera.viewmodel.VipViewModel;
import com.zaldelix.pay.PayCallback;
import com.zaldelix.pay.PayService;
import com.lhl.databinding.ui.BaseFragmentActivity;
import com.lhl.databinding.widget.WebView;
import com.lhl.log.Logger;
import com.lhl.screen.inter.FullScreen;
import com.lhl.screen.inter.NotScreenShot;

import org.json.JSONException;
import org.json.JSONObject;

public class Pay extends BaseFragmentActivity implements FullScreen, NotScreenShot {

    private PayViewModel payViewModel;
    private VipViewModel userViewModel;
    private PayService payService;
    private Dialog progressDialog;
    private BaseAnimDialog loadingDialog;
    public ObservableField<String> url = new ObservableField<>();

    /**
     * JavaScript callbacks can arrive off the main thread. In that case the same call is reposted
     * to the UI thread and re-enters jsLoad, so dispatch only ever runs on the main thread.
     */
    public ObservableField<WebView.JsListener> jsListener = new ObservableField<>(new WebView.JsListener() {
        @Override
        public void jsLoad(String name, String... params) {
            Logger.e("jsLoad", "jsLoad----" + name + "---" + new Gson().toJson(params));
            if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                // 切回主线程后重新进入 jsLoad
                runOnUiThread(() -> {
                    jsLoad(name, params);
                });
            } else {
                dispatch(name, params);
            }
        }

        private void dispatch(String name, String... params) {
            if ("showAd".equals(name)) {
                showAd();
            } else if ("finish".equals(name)) {
                finish();
            } else if ("pay".equals(name)) {
                // "pay" needs a non-empty first parameter holding JSON. For example '{"type":2}'
                // becomes requestPay(2, "alipay", entrance), because "type" defaults to 0 and
                // "pay_channel" to "alipay". The entrance comes from the "orderEntrance" extra and
                // may be null. Malformed JSON is only printed, with no toast. Unknown names are
                // ignored.
                if (params == null || params.length <= 0 || TextUtils.isEmpty(params[0])) {
                    Toast.makeText(getApplicationContext(), "支付错误", Toast.LENGTH_LONG).show();
                } else {
                    try {
                        JSONObject object = new JSONObject(params[0]);
                        int type = object.optInt("type", 0);
                        String payChannel = object.optString("pay_channel", "alipay");
                        payViewModel.requestPay(type, payChannel, getIntent().getStringExtra("orderEntrance"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    });
    public WebViewClient webClient = new WebView.DefWebViewClient() {
        @Override
        public void onPageFinished(android.webkit.WebView webView, String url) {
            super.onPageFinished(webView, url);
            // Every finished page load reaches here, and the isShowing check lets repeated loads
            // pass without dismissing twice.
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView webView, String url) {
            // URLs that start with "activity" are handed to the system as a VIEW intent. Returning
            // true stops the WebView from loading them itself.
            if (url.startsWith("activity")) {
                Intent openPage = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(openPage);
                return true;
            }
            return super.shouldOverrideUrlLoading(webView, url);
        }
    };

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1, this);
    }

    @Override
    protected void initActivityViewModel(ViewModelProvider provider) {
        super.initActivityViewModel(provider);
        payViewModel = provider.get(PayViewModel.class);
        // These two observers drive the pay flow: a PayInfo value starts the SDK payment, and a
        // PayResult value ends it.
        payViewModel.getPayInfo().observe(this, this::startPay);
        payViewModel.getPayResult().observe(this, this::handlePayResult);
    }

    @Override
    protected void initAppViewModel(ViewModelProvider provider) {
        super.initAppViewModel(provider);
        userViewModel = provider.get(VipViewModel.class);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        Intent intent = getIntent();
        // Without an intent or data Uri the page closes before payService and the dialogs are
        // created, so none of the later steps may run.
        if (intent == null) {
            finish();
            return;
        }
        Uri data = intent.getData();
        if (data == null) {
            finish();
            return;
        }
        url.set(data.getQueryParameter("url"));
        Log.e("=======", url.get());
        payService = new PayService.Builder().build();
        progressDialog = new ProgressDialog(this);
        loadingDialog = new BaseAnimDialog(this);
        loadingDialog.show();
    }

    private void startPay(PayInfo payInfo) {
        // A missing PayInfo or an empty info string fails immediately, without showing the
        // progress dialog.
        if (payInfo == null || TextUtils.isEmpty(payInfo.info)) {
            Toast.makeText(getApplicationContext(), "支付失败", Toast.LENGTH_LONG).show();
            return;
        }
        progressDialog.show();
        payService.pay(this, payInfo.info, new PayCallback() {
            @Override
            public void onFailure(String s) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "支付失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(String s) {
                progressDialog.dismiss();
                payViewModel.queryPayResult(payInfo.payOrderId);
            }

            @Override
            public void onPending(String s) {
                progressDialog.dismiss();
                payViewModel.queryPayResult(payInfo.payOrderId);
            }
        });
    }

    private void handlePayResult(PayResult result) {
        // Only state "2" counts as paid. The signed flag becomes true just for signStatus "1" and
        // false otherwise. MainActivity is started but this page is not finished here. A null
        // result falls to the failure toast.
        if (result != null && "2".equals(result.state)) {
            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
            userViewModel.setVipStatus(true);
            AppHelper.getInstance().setSigned(TextUtils.equals("1", result.signStatus));

            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        } else {
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int layout() {
        return 2131492901;
    }

    private void showAd() {
        // VIP users need no ad, so the page just closes.
        if (AppState.isVip()) {
            finish();
            return;
        }
        progressDialog.show();
        ((Application) getApplication()).adManager
                .loadIncentive(new AdLoadListener() {
                    @Override
                    public void onError() {
                        progressDialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onSuccess(Ad ad) {
                        progressDialog.dismiss();
                        incentiveDone = true;
                        ad.show(new IncentiveAdListener() {


                            @Override
                            public void onIncentive() {
                            }

                            @Override
                            public void onError() {
                                finish();
                            }

                            @Override
                            public void onClick() {

                            }

                            @Override
                            public void onClose() {
                                finish();
                            }

                            @Override
                            public void onSkipped() {
                                // A skipped ad only registers this listener with AdTracker.
                                AdTracker.attachListener(this);
                            }

                            @Override
                            public void onSuccess() {
                                incentiveDone = true;
                            }

                        });
                    }
                }, this, "YOUR_INCENTIVE_AD_ID");
    }

    private boolean incentiveDone = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Closes the page on return after an incentive ad has loaded, in whatever order the ad
        // callbacks fire.
        if (incentiveDone) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
