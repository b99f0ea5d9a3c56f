package com.zaldelix.camera.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.camera.ui.fragments.GuideThirdFragment;

/**
 * Data-binding base for the third guide page: an SVGA view bound to a GuideThirdFragment.
 */
public abstract class SvgaBindingBase extends ViewDataBinding {
  @Bindable
  protected GuideThirdFragment mSvgaFragment;

  protected SvgaBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSvgaFragment(@Nullable GuideThirdFragment svgaFragment);
}
