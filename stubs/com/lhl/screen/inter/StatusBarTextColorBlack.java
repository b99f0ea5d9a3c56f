// Replacement of the com.lhl framework (not served by any registry): a marker read by its base screens.
package com.lhl.screen.inter;

/**
 * The status bar shows dark text and icons.
 */
public interface StatusBarTextColorBlack {
}
