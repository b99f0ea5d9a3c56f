package Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaldelix.effect.AppResources;

/**
 * A spinner with the text of its type (0 filter, 1 sticker) while an image is loaded or processed.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int type) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setPadding(padding / 2, 0, 0, 0);
        text.setText(type == 1 ? AppResources.StringIds.loadingSticker : AppResources.StringIds.loadingFilter);
        layout.addView(text);
        setContentView(layout);
    }
}
