/*
 * Asks for a phone number and passes it to a callback only once it matches PHONE_PATTERN. The
 * layout's text field feeds watcher, which copies each edit into phone and sets invalid when the
 * text does not match. onConfirmClick checks the same rule, so a non-matching number is never
 * passed on. The dialog fills the window, and touch or back cannot close it.
 */
package com.zaldelix.camera.ui.dialogs;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.zaldelix.camera.R;
import com.lhl.databinding.ui.BaseDialog;
import com.lhl.screen.ScreenManager;

import java.util.regex.Pattern;

public class PhoneInputDialog extends BaseDialog {
    private PhoneConfirmCallback callback;
    /**
     * Eleven digits: a listed three-digit prefix followed by eight digits, so 13812345678 and
     * 14712345678 match, while 14612345678 and the ten-digit 1381234567 do not.
     */
    public static final String PHONE_PATTERN = "^((13[0-9])|(15[0-9])|(18[0-9])|(145)|(147)|(170)|(173)|(17[6-8]))\\d{8}$";
    /**
     * Starts false, so no error shows before the first edit even though phone is still null.
     */
    public ObservableBoolean invalid = new ObservableBoolean(false);
    public String phone;

    public PhoneInputDialog(@NonNull Context context) {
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
        return R.layout.dialog_phone_input;
    }

    @Override
    public int width() {

        return  ScreenManager.getWindowWidth();
    }

    @Override
    public int height() {
        return  ScreenManager.getWindowHeight();
    }

    public PhoneInputDialog setCallback(PhoneConfirmCallback callback) {
        this.callback = callback;
        return this;
    }

    public static boolean isValidPhone(String phone) {
        // Null and empty input are rejected before the regex runs.
        if (phone == null || phone.isEmpty()) {
            return false;
        }
        return Pattern.matches(PHONE_PATTERN, phone);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void onConfirmClick(View v){
        // Invalid input leaves the dialog open and skips the callback; valid input dismisses
        // first, and the callback must be set.
        if (isValidPhone(phone)){
            dismiss();
            callback.onConfirm(phone);
        }
    }

    public TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs on every edit, so clearing the field sets invalid to true.
            phone = s.toString();
            invalid.set(!isValidPhone(phone));
        }
    };


    public interface PhoneConfirmCallback {
        void onConfirm(String phone);
    }
}
