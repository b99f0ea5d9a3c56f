/*
 * Declares the binding contract for a list screen layout. It holds five view references that a
 * subclass passes in through the constructor, and one @Bindable slot for a UserCenterFragment that
 * is written through the abstract setListFragment and read back by getListFragment. The inflate
 * and bind overloads without a binding component fetch DataBindingUtil.getDefaultComponent() and
 * forward to the overloads that pass the shared layout constant to ViewDataBinding, so all three
 * uses of that constant must stay equal.
 */
package com.zaldelix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lhl.databinding.widget.RecyclerView;

public abstract class ListFragmentBinding extends ViewDataBinding {

  @NonNull
  public final ImageView leftImage;
  @NonNull
  public final LinearLayout listContainer;
  @NonNull
  public final RecyclerView listView;
  @NonNull
  public final ImageView rightImage;
  @NonNull
  public final FrameLayout overlayLayout;
  /**
   * Null until a subclass's setListFragment stores a fragment.
   */
  @Bindable
  protected com.zaldelix.camera.ui.fragments.UserCenterFragment mListFragment;
  protected ListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, LinearLayout listContainer, RecyclerView listView, ImageView rightImage,
      FrameLayout overlayLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.listContainer = listContainer;
    this.listView = listView;
    this.rightImage = rightImage;
    this.overlayLayout = overlayLayout;
  }

  public abstract void setListFragment(
      @Nullable com.zaldelix.camera.ui.fragments.UserCenterFragment listFragment);

  @Nullable
  public com.zaldelix.camera.ui.fragments.UserCenterFragment getListFragment() {
    return mListFragment;
  }

  @NonNull
  public static ListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ListFragmentBinding>inflateInternal(inflater, 2131492981, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, leaving the caller to attach the root.
    return ViewDataBinding.<ListFragmentBinding>inflateInternal(inflater, 2131492981, null, false, bindingComponent);
  }

  public static ListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ListFragmentBinding)bind(bindingComponent, view, 2131492981);
  }
}
