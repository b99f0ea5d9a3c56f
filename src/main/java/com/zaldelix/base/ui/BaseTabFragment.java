package com.zaldelix.base.ui;

import com.lhl.databinding.ui.BaseFragment;

/**
 * The data-bound base of the fragments that page tabs of their own.
 */
public abstract class BaseTabFragment extends BaseFragment {
}
