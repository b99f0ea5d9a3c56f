// Replacement of the com.lhl framework (not served by any registry): a marker read by its base screens.
package com.lhl.screen.inter;

/**
 * The screen's window is secure: no screenshots or recordings.
 */
public interface NotScreenShot {
}
