/*
 * Binds the inventory_batch_fragment layout, a batch list for one inventory product with a title,
 * a RecyclerView and a toolbar include. The three-argument inflate adds the default component and
 * reaches inflateInternal through the deprecated overload. The product and the click listener are
 * protected fields set through abstract setters, so a subclass decides how they reach the views.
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

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.inventory.InventoryProductDetail;

public abstract class InventoryBatchBinding
        extends ViewDataBinding
{
  public final ConstraintLayout rootLayout;
  public final TextView titleText;
  public final RecyclerView list;
  public final ToolbarBinding toolbar;

  /**
   * The arguments follow the layout order; the exposed view fields are final and are set only
   * here.
   */
  protected InventoryBatchBinding(Object obj, View root, int vId, ConstraintLayout rootLayout, TextView titleText, RecyclerView list, LinearLayout titleLayout, LinearLayout footerLayout, LinearLayout layout, ToolbarBinding toolbar)
  {
    super(obj, root, vId);

    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.list = list;
    this.toolbar = toolbar;
  }

  public static InventoryBatchBinding inflate(LayoutInflater inflater, ViewGroup rootView, boolean forAttachToRoot)
  {
    // Supplies DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, rootView, forAttachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InventoryBatchBinding inflate(LayoutInflater inflater, ViewGroup rootView, boolean forAttachToRoot, Object obj)
  {
    return inflateInternal(inflater, R.layout.inventory_batch_fragment, rootView, forAttachToRoot, obj);
  }

  /**
   * product is null until the implementation of setProduct stores it.
   */
  protected InventoryProductDetail product;

  public abstract void setProduct(InventoryProductDetail product);

  protected View.OnClickListener clickListener;

  public abstract void setClickListener(View.OnClickListener clickListener);
}
