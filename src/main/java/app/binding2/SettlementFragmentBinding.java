/*
 * Holds the views and bindable inputs for the settlement_fragment layout. Ten views, including the
 * included toolbar binding, are kept as public fields. A subclass implements the setters for the
 * click listener, an editable flag and the bill parameters. The inflate methods create the binding
 * from that layout resource.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.settlement.SettlementBillParams;

public abstract class SettlementFragmentBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final LinearLayout filterLayout;

  public final LinearLayout bottomLayout;

  public final RecyclerView recyclerView;

  public final ImageView searchIcon;

  public final EditText searchEdit;

  public final ImageView clearIcon;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView emptyText;

  /**
   * Binding of the included toolbar layout, so its views are reached through it.
   */
  public final ToolbarBinding toolbar;

  protected View.OnClickListener clickListener;

  protected boolean editable;

  protected SettlementBillParams billParams;

  protected SettlementFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, LinearLayout filterLayout,
      LinearLayout bottomLayout, LinearLayout billTypeLL, RecyclerView recyclerView,
      ImageView searchIcon, EditText searchEdit, ImageView clearIcon, RelativeLayout searchLayout,
      SwipeRefreshLayout refreshLayout, TextView emptyText, ToolbarBinding toolbar) {
    // Passes the observable field count on to the base class, which tracks those fields for the
    // subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.filterLayout = filterLayout;
    this.bottomLayout = bottomLayout;
    this.recyclerView = recyclerView;
    this.searchIcon = searchIcon;
    this.searchEdit = searchEdit;
    this.clearIcon = clearIcon;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
    this.toolbar = toolbar;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setEditable(boolean editable);

  public abstract void setBillParams(SettlementBillParams billParams);

  public static SettlementFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettlementFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates settlement_fragment and returns its binding, cast to this type.
    return (SettlementFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.settlement_fragment, root, attachToRoot, component);
  }
}
