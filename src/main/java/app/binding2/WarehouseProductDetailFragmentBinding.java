/*
 * Binds the warehouse_product_detail_fragment layout: filter, header, summary, operation and total
 * panels, a product RecyclerView inside a SwipeRefreshLayout, a select-all CheckBox, an
 * empty-state text and a nested toolbar. Its layout values are a loading flag, a keyword string, a
 * WarehouseProductDetailItem and a click listener, each set through an abstract setter. inflate
 * forwards a parent and an attach flag with the default binding component.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.warehouse.product.WarehouseProductDetailItem;

public abstract class WarehouseProductDetailFragmentBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final LinearLayout filterPanel;

  public final LinearLayout headerPanel;

  public final LinearLayout summaryPanel;

  public final RecyclerView productList;

  public final TextView emptyText;

  /**
   * Exposed as a field, so the host can read or change its checked state outside the layout's
   * expressions.
   */
  public final CheckBox selectAllBox;

  public final SwipeRefreshLayout refreshLayout;

  public final ToolbarBinding toolbar;

  public final LinearLayout operationPanel;

  public final LinearLayout totalPanel;

  protected boolean mLoading;

  /**
   * Null until setKeyword is called.
   */
  protected String mKeyword;

  protected WarehouseProductDetailItem mItem;

  protected View.OnClickListener mClickListener;

  /**
   * bottomPanel is passed in but not kept; the other eleven view parameters each become a field.
   */
  protected WarehouseProductDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, LinearLayout bottomPanel,
      LinearLayout filterPanel, LinearLayout headerPanel, LinearLayout summaryPanel,
      RecyclerView productList, TextView emptyText, CheckBox selectAllBox,
      SwipeRefreshLayout refreshLayout, ToolbarBinding toolbar, LinearLayout operationPanel,
      LinearLayout totalPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.filterPanel = filterPanel;
    this.headerPanel = headerPanel;
    this.summaryPanel = summaryPanel;
    this.productList = productList;
    this.emptyText = emptyText;
    this.selectAllBox = selectAllBox;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.operationPanel = operationPanel;
    this.totalPanel = totalPanel;
  }

  public abstract void setLoading(boolean loading);

  public abstract void setKeyword(String keyword);

  public abstract void setItem(WarehouseProductDetailItem item);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public static WarehouseProductDetailFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component; the non-deprecated overload calls this one with the
   * default component.
   */
  @Deprecated
  public static WarehouseProductDetailFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.warehouse_product_detail_fragment, root, attachToRoot, component);
  }
}
