/*
 * Shows a simulated progress percentage that climbs on its own while the dialog is open. show
 * resets progress to 0 and starts progressTicker, which adds 1 and reposts itself every 150 ms
 * until the value passes 98; dismiss removes the pending tick.
 */
package com.zaldelix.camera.ui.dialogs;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.zaldelix.camera.R;
import com.lhl.databinding.ui.BaseDialog;
import com.lhl.screen.ScreenManager;

public class ProgressDialog extends BaseDialog {
    public String animFile = "loading.svga";

    public ObservableField<String> progressText = new ObservableField<>();
    public String progressFormat;

    public ProgressDialog(@NonNull Context context) {
        super(context);
        progressFormat = context.getResources().getString(R.string.progress_format);
        // The text reads 0% from construction, before any tick has run.
        progressText.set(String.format(progressFormat,"0%"));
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
        return R.layout.dialog_progress;
    }

    @Override
    public int width() {

        return  ScreenManager.dip2px(300);
    }



    @Override
    public int height() {
        return ScreenManager.dip2px(300);
    }

    /**
     * Moves the counter the ticker goes on from; the text changes only on the next tick, and a
     * value above 98 stops the ticker without updating the text.
     */
    public void setProgress(int progress){
        this.progress = progress;
    }

    private Handler handler = new Handler();

    int progress = 0;

    Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            // Stops at 99%: from 0 that takes 99 ticks, about 14.9 seconds.
            if (progress > 98)
                return;

            progress++;
            progressText.set(String.format(progressFormat,progress+"%"));
            handler.postDelayed(this,150);
        }
    };

    @Override
    public void show() {
        super.show();
        // Reset so that reopening starts again from 0%.
        progress = 0;
        handler.post(progressTicker);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        handler.removeCallbacks(progressTicker);
    }

    @Override
    public int gravity() {
        return Gravity.CENTER;
    }
}
