// Replacement of the com.lhl framework (not served by any registry): a contract read by its base screens.
package com.lhl.screen.inter;

/**
 * The screen paints the status bar with this colour.
 */
public interface StatusBarColor {
    int statusBarColor();
}
