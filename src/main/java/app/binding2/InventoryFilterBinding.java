/*
 * Binds the inventory_filter_fragment layout, a filter form with check boxes for stock, cost,
 * price, batch and a date option, a start and end text pair, and a toolbar include. Inflation
 * passes the default component through to inflateInternal. The chosen filters travel in an
 * InventoryParams object set through an abstract setter, alongside a click listener.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.inventory.InventoryParams;

public abstract class InventoryFilterBinding extends ViewDataBinding
{
  /**
   * stockLayout holds the dateLayout argument, and priceLayout holds the argument named layout.
   */
  public final LinearLayout stockLayout, priceLayout, batchLayout;
  public final ConstraintLayout rootLayout;
  public final ToolbarBinding toolbar;
  /**
   * zeroCheck is filled from the dateCheck argument.
   */
  public final CheckBox stockCheck, costCheck, priceCheck, batchCheck, zeroCheck;
  public final TextView startText, endText;

  protected InventoryFilterBinding(Object obj, View root, int vId, LinearLayout actionLayout, ConstraintLayout rootLayout, CheckBox stockCheck, CheckBox costCheck, CheckBox priceCheck, LinearLayout dateLayout, CheckBox dateCheck, TextView startText, TextView endText, LinearLayout layout, ToolbarBinding toolbar, CheckBox batchCheck, LinearLayout batchLayout)
  {
    super(obj, root, vId);

    this.rootLayout = rootLayout;
    this.stockCheck = stockCheck;
    this.costCheck = costCheck;
    this.priceCheck = priceCheck;
    this.stockLayout = dateLayout;
    this.zeroCheck = dateCheck;
    this.startText = startText;
    this.endText = endText;
    this.priceLayout = layout;
    this.toolbar = toolbar;
    this.batchCheck = batchCheck;
    this.batchLayout = batchLayout;
  }

  public static InventoryFilterBinding inflate(LayoutInflater inflater, ViewGroup rootView, boolean forAttachToRoot)
  {
    // Same as the four-argument overload, using DataBindingUtil's default component.
    return inflate(inflater, rootView, forAttachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InventoryFilterBinding inflate(LayoutInflater inflater, ViewGroup rootView, boolean forAttachToRoot, Object obj)
  {
    return inflateInternal(inflater, R.layout.inventory_filter_fragment, rootView, forAttachToRoot, obj);
  }

  /**
   * params is null until the subclass setter stores one.
   */
  protected InventoryParams params;

  public abstract void setParams(InventoryParams params);

  protected View.OnClickListener clickListener;

  public abstract void setClickListener(View.OnClickListener clickListener);
}
