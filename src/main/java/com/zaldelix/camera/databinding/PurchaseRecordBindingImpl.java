/*
 * Fills a purchase-record row from the PurchaseRecordModel held by the base class. The product
 * icon comes from the SKU value. The name, order-id and date texts use fixed label prefixes. The
 * amount line is built from the pay channel's value and the fee. setPurchaseRecord and
 * invalidateAll set bits in mDirtyFlags and request a rebind; executeBindings later swaps the bits
 * out under the lock, recomputes every value and pushes it to the views. The copy button gets a
 * CopyListener that is reused across passes and pointed at the current record.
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
import com.zaldelix.camera.model.ProductSku;
import com.zaldelix.camera.model.PurchaseRecordModel;
import com.lhl.databinding.BindData;

public class PurchaseRecordBindingImpl extends PurchaseRecordBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // leadingIcon has no expression, so it is found by id and stored at slot 7, the last of the 8
    // slots passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.leadingIcon, 7);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // variables
  private CopyListener mCopyListener;

  public PurchaseRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private PurchaseRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow the layout's binding order, not the parameter order: productNameText comes from
    // slot 2 and amountText from slot 3.
    super(bindingComponent, root, 0
        , (ImageView) bindings[7]
        , (ImageView) bindings[1]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        );
    // Tags are cleared on the bound views after lookup; leadingIcon is skipped because it was
    // matched by id.
    this.productIcon.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.copyButton.setTag(null);
    this.payedTimeText.setTag(null);
    this.productNameText.setTag(null);
    this.orderIdText.setTag(null);
    this.amountText.setTag(null);
    setRootTag(root);
    // Sets the full-invalidation bit so the first pass fills every view even if no record is ever
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      // Only id 3 is accepted; a value of another type passed with it fails the cast with a
      // ClassCastException.
      if (3 == variableId) {
        setPurchaseRecord((PurchaseRecordModel) variable);
        variableSet = true;
      }
    return variableSet;
  }

  @Override
  public void setPurchaseRecord(@Nullable PurchaseRecordModel PurchaseRecord) {
    this.mPurchaseRecord = PurchaseRecord;
    // The OR keeps any pending full-invalidation bit: 0x2 followed by this call gives 0x3, which
    // still means a single pass.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that its bindable property changed, before the views are
    // updated.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset happen under one lock, so a setter that runs mid-pass marks the flags
      // again and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PurchaseRecordModel purchaseRecord = mPurchaseRecord;
    String payedTimeString = null;
    String orderIdString = null;
    String purchaseRecordProductName = null;
    String amountString = null;
    // Stays 0 when the record or its SKU is null, and that 0 is still passed to BindData.bindSrc.
    int productSkuValue = 0;
    CopyListener copyListener = null;

    // Values are recomputed only when a bit is set. For example, realTotalFee 1999 divided by 100f
    // gives 19.99, so a channel value V yields the amount text "V：¥19.99".
    if ((dirtyFlags & 0x3L) != 0) {
      ProductSku productSku = null;
      String payOrderId = null;
      String payedTime = null;
      PurchaseRecordModel.PayChannel purchaseRecordPayChannel = null;
      float purchaseRecordRealTotalFee = 0f;

      if (purchaseRecord != null) {
        productSku = purchaseRecord.productSku;
        payOrderId = purchaseRecord.payOrderId;
        purchaseRecordProductName = purchaseRecord.productName;
        purchaseRecordPayChannel = purchaseRecord.payChannel;
        purchaseRecordRealTotalFee = purchaseRecord.realTotalFee;
        // one copy listener is kept and pointed at the current record
        if (mCopyListener == null) {
          mCopyListener = new CopyListener();
        }
        // A non-null record makes updateRecord return the same listener object, so the button
        // keeps one listener across records.
        copyListener = mCopyListener.updateRecord(purchaseRecord);
        payedTime = purchaseRecord.payedTime;
      }

      if (productSku != null) {
        // read productSku.value
        productSkuValue = productSku.getValue();
      }
      orderIdString = "订单编号：" + payOrderId;
      payedTimeString = "购买日期：" + payedTime;
      // fee is stored in cents
      amountString = (purchaseRecordPayChannel != null ? purchaseRecordPayChannel.getValue() : null)
          + "：¥" + purchaseRecordRealTotalFee / 100f;
    }
    // With neither bit set, the pass leaves every view untouched.
    if ((dirtyFlags & 0x3L) != 0) {
        BindData.bindSrc(this.productIcon, productSkuValue);
        ViewAdapters.Click.setOnClick(this.copyButton, copyListener);
        TextViewBindingAdapter.setText(this.payedTimeText, payedTimeString);
        TextViewBindingAdapter.setText(this.productNameText, purchaseRecordProductName);
        TextViewBindingAdapter.setText(this.orderIdText, orderIdString);
        TextViewBindingAdapter.setText(this.amountText, amountString);
    }
  }
  /**
   * Reusable click handler that sends each click to the record it was last given, passing the
   * clicked view to PurchaseRecordModel.copy.
   */
  public static class CopyListener implements View.OnClickListener{
    private PurchaseRecordModel value;
    /**
     * Stores the record and returns this for a non-null record, or null otherwise; executeBindings
     * passes that result to setOnClick.
     */
    public CopyListener updateRecord(PurchaseRecordModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.copy(arg0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): purchaseRecord
        flag 1 (0x2L): null
      flag mapping end*/
}
