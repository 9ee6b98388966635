/*
 * Exposes four panels of a bill-list row and the two values the row binds: a BillListBean and a
 * selection callback typed on that bean. The bean and the callback arrive through their own
 * abstract setters and are kept in the protected m-fields.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.bean.bill.list.BillListBean;

import app.listener.IndexedItemCallback;

public abstract class BillListBinding4 extends ViewDataBinding {
  public final ConstraintLayout container;

  public final LinearLayout footerPanel;

  public final LinearLayout headerPanel;

  public final LinearLayout statusPanel;

  protected IndexedItemCallback<BillListBean> mSelectionCallback;

  protected BillListBean mBill;

  /**
   * Stores each panel once; the fields are final, so they stay tied to this row's root for the
   * life of the binding.
   */
  protected BillListBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, LinearLayout footerPanel, LinearLayout headerPanel,
      LinearLayout statusPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.footerPanel = footerPanel;
    this.headerPanel = headerPanel;
    this.statusPanel = statusPanel;
  }

  public abstract void setSelectionCallback(IndexedItemCallback<BillListBean> selectionCallback);

  public abstract void setBill(BillListBean bill);
}
