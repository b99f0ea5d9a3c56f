/*
 * Shows a title-less message with confirm and cancel buttons and reports the choice to an optional
 * listener given through the chainable setters. Confirm dismisses and calls onConfirm. The cancel
 * button and backing out both go through cancel(), so onCancel fires from the single cancel
 * listener.
 */
package com.zaldelix.base.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.zaldelix.camera.R;

/**
 * A message with confirm and cancel. Either button (or backing out) closes the dialog and tells the
 * ActionListener.
 */
public class MessageDialog extends Dialog {
    private final TextView message;
    private ActionListener listener;

    public interface ActionListener {
        void onConfirm();

        void onCancel();
    }

    public MessageDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_message);
        message = findViewById(R.id.message);
        findViewById(R.id.confirm).setOnClickListener(v -> {
            // Dismiss rather than cancel, so the cancel listener stays silent and a confirm is
            // never also reported as a cancel.
            dismiss();
            if (listener != null) listener.onConfirm();
        });
        findViewById(R.id.cancel).setOnClickListener(v -> cancel());
        setOnCancelListener(d -> {
            if (listener != null) listener.onCancel();
        });
    }

    public MessageDialog setMessage(String text) {
        message.setText(text);
        return this;
    }

    public MessageDialog setActionListener(ActionListener listener) {
        this.listener = listener;
        return this;
    }
}
