// Replacement of the com.lhl framework (not served by any registry): the data-bound Dialog base.
package com.lhl.databinding.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Built on its first show (so fields set in subclass constructors are there): initViewModel(),
 * the data-bound content view of layout(), the window's width(), height() and gravity(),
 * touchClose() and backClose(), then bindModel().
 */
public abstract class BaseDialog extends Dialog {
    private ViewDataBinding binding;

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initViewModel();
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), layout(), null, false);
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(width(), height());
        window.setGravity(gravity());
        // A touch outside needs a cancelable dialog; back is checked in onBackPressed.
        setCancelable(touchClose() || backClose());
        setCanceledOnTouchOutside(touchClose());
        bindModel();
    }

    @Override
    public void onBackPressed() {
        if (backClose()) {
            super.onBackPressed();
        }
    }

    public abstract int layout();

    public int width() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public int height() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public int gravity() {
        return Gravity.CENTER;
    }

    public boolean touchClose() {
        return true;
    }

    public boolean backClose() {
        return true;
    }

    public void initViewModel() {
    }

    /**
     * Binds the dialog's variables with bindModel(id, value).
     */
    public void bindModel() {
    }

    public void bindModel(int variableId, Object value) {
        binding.setVariable(variableId, value);
    }
}
