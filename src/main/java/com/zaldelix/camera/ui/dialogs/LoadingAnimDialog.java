/*
 * Picks which loading animation BaseAnimDialog plays, and the label that goes with it, from the
 * animType given at construction.
 */
package com.zaldelix.camera.ui.dialogs;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.zaldelix.base.ui.dialogs.BaseAnimDialog;

public class LoadingAnimDialog extends BaseAnimDialog {
    private int animType;
    public ObservableField<String> text = new ObservableField<>();

    public LoadingAnimDialog(Context context, int animType) {
        super(context);
        this.animType = animType;
    }

    @Override
    public String getAnimKey() {
        // Types 1, 2 and 3 each have their own key; any other value, 0 included, falls back to
        // time_camera.
        if (animType == 1) {
            return "ai_face";
        } else if (animType == 3) {
            return "back_ground_change";
        } else if (animType == 2) {
            return "cartoon_face";
        }
        return "time_camera";
    }

    @Override
    public String getAnimLabel() {
        // Uses the same mapping as getAnimKey, so the two must be kept in step.
        if (animType == 1) {
            return "AI换脸加载动画";
        } else if (animType == 3) {
            return "替换背景加载动画";
        } else if (animType == 2) {
            return "漫画脸加载动画";
        }
        return "时光相机加载动画";
    }


}
