/*
 * Declares the views and bindable values for the product_report_owe_fragment layout. The
 * constructor keeps five of the views it is given as public fields. The six setters for tip, click
 * listener, title, keyword, remark and visibility are left to a subclass, which stores the values
 * in the protected fields. The inflate methods build the binding from that layout resource and
 * cast it to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.welbelor.jdxs.R;

public abstract class ProductReportOweBinding extends ViewDataBinding {
  public final CoordinatorLayout coordinator;

  public final LinearLayout container;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView emptyText;

  protected String tip;

  protected View.OnClickListener clickListener;

  protected String title;

  protected String keyword;

  protected String remark;

  protected boolean visible;

  protected ProductReportOweBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, CoordinatorLayout coordinator,
      LinearLayout container, LinearLayout emptyCL, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout, TextView emptyText) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.container = container;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
  }

  public abstract void setTip(String tip);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setTitle(String title);

  public abstract void setKeyword(String keyword);

  public abstract void setRemark(String remark);

  public abstract void setVisible(boolean visible);

  public static ProductReportOweBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductReportOweBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates product_report_owe_fragment and returns the binding made for it,
    // cast to this type.
    return (ProductReportOweBinding) ViewDataBinding.inflateInternal(inflater, R.layout.product_report_owe_fragment, root, attachToRoot, component);
  }
}
