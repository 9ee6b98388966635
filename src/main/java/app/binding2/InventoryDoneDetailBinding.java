/*
 * Abstract binding for the completed-inventory detail screen. It exposes a toolbar, a RecyclerView
 * inside a SwipeRefreshLayout, an empty-state text and the root layout. It holds a bill, a loading
 * flag and a click listener for the layout's expressions. Instances come from the static inflate
 * methods, and state arrives through the abstract setters.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.inventory.InventoryBillBean;

public abstract class InventoryDoneDetailBinding extends ViewDataBinding {

  public final TextView emptyText;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  public final ConstraintLayout root;

  public final ToolbarBinding toolbar;

  /**
   * Loading state for the layout's expressions, separate from the bill, so it can change while the
   * same bill is shown.
   */
  protected boolean loading;

  protected InventoryBillBean bill;

  protected View.OnClickListener clickListener;

  /**
   * Stores the resolved views; the two LinearLayout arguments are not kept as fields.
   */
  protected InventoryDoneDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, RecyclerView recyclerView, LinearLayout root0,
      SwipeRefreshLayout refreshLayout, TextView emptyText, ToolbarBinding toolbar,
      LinearLayout root1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
    this.toolbar = toolbar;
  }

  public static InventoryDoneDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component for callers without their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InventoryDoneDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Creates the concrete binding for the inventory done detail layout; with attachToRoot false,
    // root only provides layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.inventory_done_detail_fragment, root, attachToRoot, component);
  }

  public abstract void setBill(InventoryBillBean bill);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setLoading(boolean loading);
}
