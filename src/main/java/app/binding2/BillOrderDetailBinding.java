/*
 * Exposes the views of the bill order detail screen built from bill_order_detail_fragment as a
 * data binding base, and a concrete subclass supplies the abstract setters. A caller inflates it
 * through the three-argument inflate, which passes DataBindingUtil's default component to the
 * deprecated four-argument form, and that form calls inflateInternal. The view fields are final
 * and are set once in the constructor. Setters for the bill, the click listener and four display
 * flags are declared here but left to a subclass, so this class fixes none of their behaviour.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;

public abstract class BillOrderDetailBinding
  extends ViewDataBinding
{
  public final TextView totalText;
  public final ConstraintLayout contentLayout;
  public final RecyclerView recyclerView;
  public final LinearLayout summaryLayout, productLayout, paymentLayout, remarkLayout,
      actionLayout, extraLayout, bottomLayout;
  public final ToolbarBinding toolbar;
  /**
   * The four flags start false, as Java boolean fields do; this class only declares them and never
   * reads or writes them.
   */
  protected boolean enabled;
  protected boolean selectable;
  protected boolean showDiscount;
  protected boolean readOnly;

  protected BillOrderDetailBinding(Object obj, View rootView, int localFieldCount, TextView totalText, AppBarLayout appBarLayout, LinearLayout summaryLayout, LinearLayout productLayout, LinearLayout paymentLayout, ConstraintLayout contentLayout, LinearLayout remarkLayout, LinearLayout actionLayout, RecyclerView recyclerView, LinearLayout extraLayout, ToolbarBinding toolbar, LinearLayout bottomLayout)
  {
    // localFieldCount goes to ViewDataBinding as the number of observable local fields the binding
    // tracks.
    super(obj, rootView, localFieldCount);

    this.totalText = totalText;
    this.summaryLayout = summaryLayout;
    this.productLayout = productLayout;
    this.paymentLayout = paymentLayout;
    this.contentLayout = contentLayout;
    this.remarkLayout = remarkLayout;
    this.actionLayout = actionLayout;
    this.recyclerView = recyclerView;
    this.extraLayout = extraLayout;
    this.toolbar = toolbar;
    this.bottomLayout = bottomLayout;
  }

  public static BillOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup rootView, boolean forAttachToRoot)
  {
    // Delegates with DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, rootView, forAttachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BillOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup rootView, boolean forAttachToRoot, Object obj)
  {
    // When forAttachToRoot is true the inflated view is added to rootView; a non-null rootView
    // also supplies the layout parameters.
    return inflateInternal(inflater, R.layout.bill_order_detail_fragment, rootView, forAttachToRoot, obj);
  }

  protected BillBean bill;

  /**
   * Returns the bill field as it stands; this class never assigns it, so it is null until a
   * subclass sets it.
   */
  public BillBean getBill()
  {
    return bill;
  }

  public abstract void setBill(BillBean bill);

  protected View.OnClickListener clickListener;

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setEnabled(boolean enabled);

  public abstract void setSelectable(boolean selectable);

  public abstract void setShowDiscount(boolean showDiscount);

  public abstract void setReadOnly(boolean readOnly);
}
