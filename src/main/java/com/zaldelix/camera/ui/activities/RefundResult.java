/*
 * Reads the status text and success flag from the intent and binds them with the activity as
 * variable 1; any click finishes.
 */
package com.zaldelix.camera.ui.activities;

import android.graphics.Color;

import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseFragmentActivity;
import com.lhl.screen.inter.StatusBarColor;
import com.lhl.screen.inter.StatusBarTextColorBlack;

/**
 * Shows the answer to a refund application (extras refundResult and refundSuccess); its button
 * closes it.
 */
public class RefundResult extends BaseFragmentActivity implements BindData.OnClickListener, StatusBarColor, StatusBarTextColorBlack {

    public String refundResult;
    public boolean refundSuccess;

    @Override
    protected void bindModel() {
        super.bindModel();
        // Read before bindModel(1, this) so the first bind already sees them; a missing
        // refundSuccess extra reads as false.
        refundResult = getIntent().getStringExtra("refundResult");
        refundSuccess = getIntent().getBooleanExtra("refundSuccess", false);
        bindModel(1, this);
    }

    @Override
    public int layout() {
        return 2131492906;
    }

    @Override
    public int statusBarColor() {
        return Color.WHITE;
    }

    /**
     * Every id closes the screen, whichever view sent it.
     */
    @Override
    public void onClick(int id) {
        finish();
    }
}
