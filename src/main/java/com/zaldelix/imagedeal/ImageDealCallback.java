package com.zaldelix.imagedeal;

import com.zaldelix.volc.baiduai.ProcessListener;

/**
 * The filter client's callback: onStart, then onSuccess with the result image's file path, or
 * onError. The same three calls as the Baidu client's ProcessListener, so it is one.
 */
public interface ImageDealCallback extends ProcessListener {
}
