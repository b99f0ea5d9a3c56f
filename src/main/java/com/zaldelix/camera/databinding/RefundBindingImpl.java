/*
 * Fills a refund row from the RefundModel held by the base class. The channel icon and name come
 * from the pay channel. The order-id and date texts use label prefixes, and the amount is shown in
 * yen from a fee in cents. The refund button's text and enabled state come from the refund status.
 * setRefundModel and invalidateAll mark dirty bits, and executeBindings consumes them under the
 * lock. Clicks go through two ClickCallback objects built once in the constructor; each calls
 * handleClick with its source id, which reads the current model and forwards to its itemClick
 * listener.
 */
package com.zaldelix.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldelix.camera.R;
import com.zaldelix.camera.generated.callback.ClickCallback;
import com.zaldelix.camera.model.RefundModel;
import com.lhl.databinding.BindData;

public class RefundBindingImpl extends RefundBinding implements ClickCallback.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // leadingIcon has no expression, so it is found by id and stored at slot 8, the last of the 9
    // slots.
    sViewsWithIds.put(R.id.leadingIcon, 8);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback3;
  @Nullable
  private final View.OnClickListener mCallback2;

  public RefundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private RefundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Indexes must stay paired with the base constructor's parameters; for example refundButton is
    // slot 7 and channelNameText is slot 3.
    super(bindingComponent, root, 0
        , (ImageView) bindings[8]
        , (ImageView) bindings[2]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[7]
        );
    this.channelIcon.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.detailButton.setTag(null);
    this.payedTimeText.setTag(null);
    this.orderIdText.setTag(null);
    this.amountText.setTag(null);
    this.channelNameText.setTag(null);
    this.refundButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new ClickCallback(this, 2);
    mCallback2 = new ClickCallback(this, 1);
    // Runs after both callbacks are assigned, so the full pass it schedules installs real
    // listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x2 drops any pending model bit; the full pass covers both the data and the
        // listeners.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = false;
      // Only id 3 is handled; other ids return false and leave the model unchanged.
      if (3 == variableId) {
        setRefundModel((RefundModel) variable);
        variableSet = true;
      }
    return variableSet;
  }

  @Override
  public void setRefundModel(@Nullable RefundModel RefundModel) {
    this.mRefundModel = RefundModel;
    synchronized(this) {
      // Only the model bit is added here, so the listener block guarded by 0x2 is skipped on
      // ordinary model changes.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With local field count 0 nothing is observed, so no field change can trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the flags together keeps a concurrent setter's bit for the next pass.
      mDirtyFlags = 0;
    }
    RefundModel refundModel = mRefundModel;
    String orderIdString = null;
    String payedTimeString = null;
    String amountString = null;
    String refundModelPayChannelGetValue = null;
    String refundModelRefundStatusValue = null;
    // Stays 0 when the model or its channel is null, and 0 is then passed to bindSrc.
    int refundModelPayChannelMipmap = 0;
    // Defaults to false, so with no model or no status the refund button is disabled.
    boolean refundModelRefundStatusEnable = false;

    // Example: realTotalFee 2500 gives 2500 / 100f = 25.0, shown as "¥25.0"; 1999 gives "¥19.99".
    if ((dirtyFlags & 0x3L) != 0) {
      String refundModelPayOrderId = null;
      RefundModel.PayChannel refundModelPayChannel = null;
      RefundModel.RefundStatus refundModelRefundStatus = null;
      float refundModelRealTotalFee = 0f;
      String refundModelPayedTime = null;

      if (refundModel != null) {
        // read refundModel.payOrderId
        refundModelPayOrderId = refundModel.payOrderId;
        // read refundModel.payChannel
        refundModelPayChannel = refundModel.payChannel;
        // read refundModel.refundStatus
        refundModelRefundStatus = refundModel.refundStatus;
        // read refundModel.realTotalFee
        refundModelRealTotalFee = refundModel.realTotalFee;
        // read refundModel.payedTime
        refundModelPayedTime = refundModel.payedTime;
      }

      orderIdString = "订单编号：" + refundModelPayOrderId;
      payedTimeString = "购买日期：" + refundModelPayedTime;

      if (refundModelPayChannel != null) {
        // read refundModel.payChannel.value
        refundModelPayChannelGetValue = refundModelPayChannel.getValue();
        // read refundModel.payChannel.mipmap
        refundModelPayChannelMipmap = refundModelPayChannel.getMipmap();
      }
      if (refundModelRefundStatus != null) {
        // read refundModel.refundStatus.value
        refundModelRefundStatusValue = refundModelRefundStatus.getValue();
        // read refundModel.refundStatus.enable
        refundModelRefundStatusEnable = refundModelRefundStatus.isEnable();
      }
      // fee is stored in cents
      amountString = "¥" + refundModelRealTotalFee / 100f;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        BindData.bindSrc(this.channelIcon, refundModelPayChannelMipmap);
        TextViewBindingAdapter.setText(this.payedTimeText, payedTimeString);
        TextViewBindingAdapter.setText(this.orderIdText, orderIdString);
        TextViewBindingAdapter.setText(this.amountText, amountString);
        TextViewBindingAdapter.setText(this.channelNameText, refundModelPayChannelGetValue);
        TextViewBindingAdapter.setText(this.refundButton, refundModelRefundStatusValue);
        // A status whose isEnable is false shows its text on a disabled button, which receives no
        // clicks.
        this.refundButton.setEnabled(refundModelRefundStatusEnable);
    }
    // The listeners depend on no model value, so they are installed only on a full invalidation
    // (bit 0x2), not on each setRefundModel.
    if ((dirtyFlags & 0x2L) != 0) {
        ViewAdapters.Click.setOnClick(this.detailButton, mCallback2);
        ViewAdapters.Click.setOnClick(this.refundButton, mCallback3);
    }
  }
  // callback impls
  @Override
  public final void handleClick(int sourceId , View arg0) {
    // localize variables for thread safety
    // refundModel != null
    boolean refundModelJavaLangObjectNull = false;
    // refundModel.itemClick != null
    boolean refundModelItemClickJavaLangObjectNull = false;
    // refundModel
    RefundModel refundModel = mRefundModel;
    // refundModel.itemClick
    ItemListeners.ItemClick refundModelItemClick = null;

    // The model is read once when the click happens; if it or its itemClick is null, the click
    // does nothing.
    switch(sourceId) {
      case 2: {
        // refundModel != null
        refundModelJavaLangObjectNull = (refundModel) != (null);
        if (refundModelJavaLangObjectNull) {
          refundModelItemClick = refundModel.itemClick;
          // refundModel.itemClick != null
          refundModelItemClickJavaLangObjectNull = (refundModelItemClick) != (null);
          if (refundModelItemClickJavaLangObjectNull) {
            // Refund-button path: passes the model to onActionClick.
            refundModelItemClick.onActionClick(refundModel);
          }
        }
        break;
      }
      case 1: {
        // refundModel != null
        refundModelJavaLangObjectNull = (refundModel) != (null);
        if (refundModelJavaLangObjectNull) {
          refundModelItemClick = refundModel.itemClick;
          // refundModel.itemClick != null
          refundModelItemClickJavaLangObjectNull = (refundModelItemClick) != (null);
          if (refundModelItemClickJavaLangObjectNull) {
            // Detail-button path: passes the model to onItemClick.
            refundModelItemClick.onItemClick(refundModel);
          }
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): refundModel
        flag 1 (0x2L): null
      flag mapping end*/
}
