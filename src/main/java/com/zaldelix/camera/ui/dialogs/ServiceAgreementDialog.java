/*
 * Shows a service-agreement dialog whose text comes from a string resource in initViewModel;
 * touching outside or pressing back cannot close it. startInit records acceptance through
 * AppHelper on an io thread, then dismisses the dialog and calls the listener on the main thread;
 * exitApp ends the process. The static binding adapter for spannableText turns two bracketed
 * markers in the text into links that open Web pages.
 */
package com.zaldelix.camera.ui.dialogs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;

import com.zaldelix.base.utils.AppHelper;
import com.zaldelix.camera.R;
import com.zaldelix.camera.ui.activities.Web;
import com.lhl.databinding.ui.BaseDialog;
import com.lhl.screen.ScreenManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ServiceAgreementDialog extends BaseDialog {
    public interface ServiceAgreementListener {
        void onAgree();
    }

    public ObservableField<String> content = new ObservableField<>();
    private ServiceAgreementListener listener;

    public ServiceAgreementDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void bindModel() {
        super.bindModel();
        // data binding variable id of the click handler
        bindModel(6,this);
    }

    public boolean touchClose() {
        return false;
    }

    @Override
    public boolean backClose() {
        return false;
    }

    @Override
    public int layout() {
        return R.layout.dialog_service_agreement;
    }

    @Override
    public int width() {
        return ScreenManager.dip2px(264);
    }

    @Override
    public int height() {
        return  ScreenManager.getWindowHeight();
    }

    @SuppressLint("CheckResult")
    public void startInit(View v){
        Observable.just(1)
                .map(i ->{
                    // The true result only carries control on to onAgreed.
                    AppHelper.getInstance().onAgreementAccepted();return true;})
                .subscribeOn(Schedulers.io())
                //请求结束后从子线程切换到UI线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAgreed);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        this.content.set(getContext().getResources().getString(R.string.service_agreement));
    }

    public void exitApp(View v){
        // Ends the whole process with status 0.
        Runtime.getRuntime().exit(0);
    }

    private void onAgreed(Boolean agreed) throws Throwable {
        // Dismisses before notifying, so the listener runs with the dialog already closed.
        dismiss();
        listener.onAgree();
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public BaseDialog setListener(ServiceAgreementListener listener) {
        this.listener = listener;
        return this;
    }

    @BindingAdapter("spannableText")
    public static void bindSpannableText(TextView textView, String val) {
        SpannableString spanString = new SpannableString(val);
        ClickableSpan spanTv = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                widget.getContext().startActivity(Web.newIntent(widget.getContext(), "https://www.camera-app.example/agreement",widget.getContext().getString(R.string.user_agreement)));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Uses a fixed colour resource id and no underline for both links.
                ds.setColor(ContextCompat.getColor(textView.getContext(), 2131099717));
                ds.setUnderlineText(false);// 设置下划线
            }
        };
        int startPos = val.lastIndexOf("《服务协议》");
        // Six characters cover the marker together with its two brackets; the inclusive end lets
        // text inserted there join the link.
        spanString.setSpan(spanTv, startPos, startPos + 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ClickableSpan spanTv2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                widget.getContext().startActivity(Web.newIntent(widget.getContext(), "https://www.camera-app.example/privacy",widget.getContext().getString(R.string.privacy_agreement)));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(textView.getContext(), 2131099717));
                ds.setUnderlineText(false);// 设置下划线
            }
        };
        int startPos2 = val.lastIndexOf("《隐私政策》");
        // Same length and span rule for the second marker.
        spanString.setSpan(spanTv2, startPos2, startPos2 + 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(spanString);
    }
}
