/*
 * Shows a reward dialog with a visible countdown that claims the reward by itself when it ends.
 * show starts the ticker on the handler, preloads data on an io thread when AppHelper asks for it,
 * and tracks the display; each tick updates countdownText and reposts itself one second later.
 * Whether the countdown runs out or the user taps claim, a click is tracked, source 1 is set and
 * the activity launches the jump intent from AppHelper before the dialog closes. dismiss clears
 * every pending tick.
 */
package com.zaldelix.camera.ui.dialogs;

import Analytics.Tracker;

import android.annotation.SuppressLint;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.zaldelix.base.utils.AppHelper;
import com.zaldelix.camera.R;
import com.zaldelix.camera.ui.activities.MainActivity;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseDialog;
import com.lhl.screen.ScreenManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class CountdownRewardDialog extends BaseDialog implements BindData.OnClickListener{

    public ObservableField<String> countdownText = new ObservableField<>();
    String textTemplate;
    /**
     * Counts down from 3: the texts 3s, 2s, 1s and 0s appear a second apart, and the run that
     * shows 0s also drops the value to -1 and claims, about three seconds after show.
     */
    int secondsLeft = 3;
    private MainActivity activity;

    public CountdownRewardDialog(@NonNull MainActivity activity) {
        super(activity);
        this.textTemplate = activity.getResources().getString(R.string.countdown_text);
        this.activity = activity;
    }

    @SuppressLint("CheckResult")
    @Override
    public void show() {
        super.show();
        if (AppHelper.getInstance().shouldPreload()){
            Observable.just(1)
                    .subscribeOn(Schedulers.io())
                    .subscribe(CountdownRewardDialog::preloadData);
        }
        Tracker.getInstance().trackShow("展示新人发型实验室弹窗");
        // The first tick runs synchronously, so the text is set as soon as the dialog appears.
        countdownTicker.run();
    }

    private static void preloadData(Integer integer) throws Throwable {
        // The Integer from the Rx chain is ignored; only the side effect matters.
        AppHelper.getInstance().preload();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Removes every pending tick, so a dismissed dialog never claims on its own later.
        handler.removeCallbacksAndMessages(null);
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
        return R.layout.dialog_countdown_reward;
    }

    @Override
    public int width() {
        return ScreenManager.dip2px(300);
    }



    @Override
    public int height() {
        return ScreenManager.dip2px(453);
    }

    /**
     * Built with the constructing thread's Looper, so the dialog must be created on a thread that
     * has one.
     */
    private Handler handler = new Handler();

    Runnable countdownTicker = new Runnable() {
        @Override
        public void run() {
            // Formats before decrementing, so the value shown is the one for the current second.
            countdownText.set(String.format(textTemplate,secondsLeft+"s"));
            if (--secondsLeft < 0) {
                Tracker.getInstance().trackClick("展示新人发型实验室弹窗", "倒计时自动领取");
                Tracker.getInstance().setSource(1);
                claimReward();
                dismiss();
                return;
            }
            handler.postDelayed(this,1000);
        }
    };

    private void claimReward(){
        activity.launchForResult(AppHelper.getInstance().getJumpIntent(true));
    }

    @Override
    public void onClick(int id) {
        // Manual claim follows the same tracking, source and launch steps as the automatic claim,
        // then dismisses, which also stops the ticker.
        if (id == 0){ // 领取
            Tracker.getInstance().trackClick("展示新人发型实验室弹窗", "立即体验");
            Tracker.getInstance().setSource(1);
            claimReward();
            dismiss();
        }else if (id == 1){
            Tracker.getInstance().trackClick("展示新人发型实验室弹窗", "拒绝福利");
            dismiss();
        }
    }
}
