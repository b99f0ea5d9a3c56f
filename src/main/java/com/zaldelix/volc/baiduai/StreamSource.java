/*
 * Supplies an InputStream on demand through its single open method.
 */
package com.zaldelix.volc.baiduai;

import java.io.InputStream;

public interface StreamSource {
    InputStream open();
}
