package Dialogs;

import android.content.Context;

import com.zaldelix.base.ui.dialogs.BaseAnimDialog;

/**
 * The loading animation of the effect screens, by type: 0 filter, 1 sticker.
 */
public class LoadingDialog extends BaseAnimDialog {
    private final int type;

    public LoadingDialog(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public String getAnimKey() {
        return type == 0 ? "filter" : "sticker";
    }

    @Override
    public String getAnimLabel() {
        return type == 0 ? "滤镜加载动画" : "贴图加载动画";
    }
}
