/*
 * Abstract data-binding base for a settlement client bill row. It keeps the root ConstraintLayout
 * and declares setters for the bill and its click listener, each matched by a protected field.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.bean.settlement.SettlementClientBillBean;

import app.listener.IndexedItemCallback;

public abstract class SettlementClientBillBinding2 extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  protected IndexedItemCallback<SettlementClientBillBean> billClickListener;

  protected SettlementClientBillBean bill;

  /**
   * footerLayout is accepted but not stored; only rootLayout is kept.
   */
  protected SettlementClientBillBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout footerLayout, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  public abstract void setBillClickListener(
      IndexedItemCallback<SettlementClientBillBean> billClickListener);

  public abstract void setBill(SettlementClientBillBean bill);
}
