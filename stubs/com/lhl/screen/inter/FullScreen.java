// Replacement of the com.lhl framework (not served by any registry): a marker read by its base screens.
package com.lhl.screen.inter;

/**
 * The screen draws under a transparent status bar.
 */
public interface FullScreen {
}
