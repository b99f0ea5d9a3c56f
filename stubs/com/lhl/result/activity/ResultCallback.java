// Replacement of the com.lhl framework (not served by any registry): the answer of an activity started for a result.
package com.lhl.result.activity;

import android.content.Intent;

public interface ResultCallback {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
