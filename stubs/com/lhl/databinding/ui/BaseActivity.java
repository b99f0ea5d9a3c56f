// Replacement of the com.lhl framework (not served by any registry): the data-bound Activity base.
package com.lhl.databinding.ui;

/**
 * The same lifecycle as BaseFragmentActivity (a FragmentActivity, so fragments and Result work).
 */
public abstract class BaseActivity extends BaseFragmentActivity {
}
