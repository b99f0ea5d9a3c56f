/*
 * Shows a consent dialog that touching outside or pressing back cannot close. Clicks arrive in
 * onClick by id: one id toggles agreed, one exits the process, and one accepts, which runs
 * startInit only while agreed is set and otherwise raises showHint. Accepting records consent
 * through AppHelper on an io thread, then dismisses the dialog and calls the listener on the main
 * thread, so setListener must be called before the user can accept. The static binding adapter
 * turns two markers in the bound text into links that open Web pages.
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
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zaldelix.base.utils.AppHelper;
import com.zaldelix.camera.R;
import com.zaldelix.camera.ui.activities.Web;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseDialog;
import com.lhl.screen.ScreenManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class AgreementDialog extends BaseDialog implements BindData.OnClickListener{

    public interface AgreementListener {
        void onAgree();
    }

    /**
     * Filled from the agreement string resource in initViewModel.
     */
    public ObservableField<String> content = new ObservableField<>();
    public ObservableBoolean agreed = new ObservableBoolean(false);
    /**
     * Set when the user tries to accept without agreeing; cleared when agreed is switched on.
     */
    public ObservableBoolean showHint = new ObservableBoolean(false);
    private AgreementListener listener;

    public AgreementDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void bindModel() {
        super.bindModel();
        // data binding variable id of the click handler
        bindModel(4,this);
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
        return R.layout.dialog_agreement;
    }

    @Override
    public int width() {
        return ScreenManager.dip2px(264);
    }

    @Override
    public int height() {
        return ScreenManager.getWindowHeight();
    }

    /**
     * Read and set on the calling thread before the Rx chain starts, so taps that arrive while the
     * io work is still running are ignored.
     */
    private boolean initStarted;

    /**
     * Records acceptance on an io thread, then dismisses and notifies the listener on the main
     * thread. Only the first call does this.
     */
    @SuppressLint("CheckResult")
    public void startInit(){
        if (initStarted) return;
        initStarted = true;
        Observable.just(1)
                .map(i ->{
                    // The true result only passes control on to onAgreed; the work is the
                    // AppHelper call.
                    AppHelper.getInstance().onAgreementAccepted();return true;})
                .subscribeOn(Schedulers.io())
                //请求结束后从子线程切换到UI线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAgreed);
    }


    @Override
    public void initViewModel() {
        super.initViewModel();
        this.content.set(getContext().getResources().getString(R.string.agreement));
    }

    public void exitApp(){
        // Ends the whole process with status 0 instead of only closing the dialog.
        Runtime.getRuntime().exit(0);
    }

    /**
     * Dismisses before notifying, and the listener must be non-null by this point.
     */
    private void onAgreed(Boolean agreed) throws Throwable {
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

    public BaseDialog setListener(AgreementListener listener) {
        this.listener = listener;
        return this;
    }

    @BindingAdapter("spannableTextHW")
    public static void bindSpannableText(TextView textView, String val) {
        SpannableString spanString = new SpannableString(val);
        ClickableSpan spanTv = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                widget.getContext().startActivity(Web.newIntent(widget.getContext(), widget.getContext().getString(R.string.agreement_url),widget.getContext().getString(R.string.user_agreement)));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Colours the link with a fixed resource id and removes the default underline.
                ds.setColor(ContextCompat.getColor(textView.getContext(), 2131099694));
                ds.setUnderlineText(false);// 设置下划线
            }
        };
        int startPos = val.lastIndexOf("服务协议");
        // The span ends four characters after the marker start, which is the marker's length;
        // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted right at its end join the link.
        spanString.setSpan(spanTv, startPos, startPos + 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ClickableSpan spanTv2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                widget.getContext().startActivity(Web.newIntent(widget.getContext(), widget.getContext().getString(R.string.privacy_url),widget.getContext().getString(R.string.privacy_agreement)));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(textView.getContext(), 2131099694));
                ds.setUnderlineText(false);// 设置下划线
            }
        };
        int startPos2 = val.lastIndexOf("隐私政策");
        spanString.setSpan(spanTv2, startPos2, startPos2 + 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(spanString);
    }

    @Override
    public void onClick(int id) {
        // Id 0 flips agreed and clears the hint only when the flip turns agreed on; id 2 shows the
        // hint instead of accepting while agreed is false. For example, taps 2, 0, 2 show the
        // hint, hide it, then accept.
        if (id == 0) {
            agreed.set(!agreed.get());
            if (agreed.get())
                showHint.set(false);
        } else if (id == 1) {
            exitApp();
        } else if (id == 2) {
            if (agreed.get())
                startInit();
            else
                showHint.set(true);
        }
    }
}
