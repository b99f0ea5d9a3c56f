/*
 * Builds a two-button alert. Cancel only closes the dialog, and confirm calls whatever listener
 * was set last, if any.
 */
package Dialogs;

import android.app.AlertDialog;
import android.content.Context;

import com.zaldelix.effect.AppResources;

/**
 * Asks whether to leave the editor with unsaved changes; confirming calls the ConfirmListener.
 */
public class ExitDialog extends AlertDialog {

    public interface ConfirmListener {
        void onConfirm();
    }

    private ConfirmListener confirmListener;

    public ExitDialog(Context context) {
        super(context);
        setMessage(context.getString(AppResources.StringIds.exitMessage));
        // A null listener means this button does nothing but close the dialog.
        setButton(BUTTON_NEGATIVE, context.getString(AppResources.StringIds.exitCancel), (OnClickListener) null);
        setButton(BUTTON_POSITIVE, context.getString(AppResources.StringIds.exitConfirm), (dialog, which) -> {
            // With no listener set, confirming only closes the dialog.
            if (confirmListener != null) confirmListener.onConfirm();
        });
    }

    /**
     * Returns this so the call can be chained before show(). Calling it again replaces the earlier
     * listener.
     */
    public ExitDialog setConfirmListener(ConfirmListener listener) {
        this.confirmListener = listener;
        return this;
    }
}
