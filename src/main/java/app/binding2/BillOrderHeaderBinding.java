/*
 * Binds a header row with amount, date, order-number and status texts to three values: a
 * BillOrderHeaderBean, a callback typed on that bean, and an int count. The count is kept apart
 * from the bean and has its own setter.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.bean.bill.order.BillOrderHeaderBean;

import app.listener.IndexedItemCallback;

public abstract class BillOrderHeaderBinding extends ViewDataBinding {
  public final TextView amountText;

  public final TextView dateText;

  public final ConstraintLayout container;

  public final TextView orderNoText;

  public final TextView statusText;

  protected IndexedItemCallback<BillOrderHeaderBean> mHeaderCallback;

  protected BillOrderHeaderBean mHeader;

  protected int mCount;

  /**
   * quantityBox is accepted but not kept as a field, so only the four TextViews and the container
   * are exposed.
   */
  protected BillOrderHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountText, TextView dateText, ConstraintLayout container, LinearLayout quantityBox,
      TextView orderNoText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.dateText = dateText;
    this.container = container;
    this.orderNoText = orderNoText;
    this.statusText = statusText;
  }

  public abstract void setHeaderCallback(
      IndexedItemCallback<BillOrderHeaderBean> headerCallback);

  public abstract void setHeader(BillOrderHeaderBean header);

  public abstract void setCount(int count);
}
