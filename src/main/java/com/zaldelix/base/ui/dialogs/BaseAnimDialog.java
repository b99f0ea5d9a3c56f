package com.zaldelix.base.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A loading dialog: a spinning progress bar described by the animation's label, and the progress
 * in percent. Subclasses name their animation with getAnimKey/getAnimLabel.
 */
public class BaseAnimDialog extends Dialog {
    private final ProgressBar bar;
    private final TextView progressView;

    public BaseAnimDialog(Context context) {
        super(context);
        setCancelable(false);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(48, 48, 48, 48);
        bar = new ProgressBar(context);
        content.addView(bar);
        progressView = new TextView(context);
        content.addView(progressView);
        setContentView(content);
    }

    public String getAnimKey() {
        return "loading";
    }

    public String getAnimLabel() {
        return "加载动画";
    }

    @Override
    public void show() {
        // read here: subclasses set their fields after this constructor
        bar.setContentDescription(getAnimLabel());
        super.show();
    }

    public void setProgress(int progress) {
        progressView.setText(progress + "%");
    }
}
