/*
 * Abstract data-binding base for the product report screen layout. It keeps typed references to
 * the header, footer, content and empty-state views, a view pager, and four nested bindings for
 * included layouts: three MainTabItemBinding and one ToolbarBinding. It declares setters for the
 * tab items, the selected tab index, the tab listener, a click listener, the product name, the bar
 * code and a loading flag, each matched by a protected field of the same name, and a concrete
 * subclass must implement them. The static inflate methods create an instance from the
 * product_report_fragment layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.main.MainTabItem;
import com.welbelor.jdxs.common.view.SupViewPage;

import java.util.List;

import app.listener.ValueConsumer;

import androidx.databinding.DataBindingUtil;
public abstract class ProductReportFragmentBinding extends ViewDataBinding {
  public final LinearLayout headerLayout;

  public final LinearLayout footerLayout;

  public final MainTabItemBinding startDatePicker;

  public final MainTabItemBinding endDatePicker;

  public final ConstraintLayout contentLayout;

  public final ImageView iconView;

  public final TextView titleView;

  public final TextView subtitleView;

  public final SupViewPage viewPager;

  public final TextView valueView;

  public final TextView labelView;

  public final MainTabItemBinding summaryBar;

  public final ToolbarBinding tabBar;

  public final RelativeLayout emptyLayout;

  protected ValueConsumer<MainTabItem> tabListener;

  protected String productName;

  protected View.OnClickListener clickListener;

  protected List<MainTabItem> tabItems;

  protected String barCode;

  protected int tabIndex;

  protected boolean loading;

  /**
   * headerLine, contentLoading and dateLayout are accepted but not stored, so only 14 of the 17
   * views stay reachable through fields.
   */
  protected ProductReportFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, LinearLayout footerLayout, View headerLine,
      MainTabItemBinding startDatePicker, MainTabItemBinding endDatePicker,
      ConstraintLayout contentLayout, ImageView iconView, LinearLayout contentLoading,
      LinearLayout dateLayout, TextView titleView, TextView subtitleView, SupViewPage viewPager,
      TextView valueView, TextView labelView, MainTabItemBinding summaryBar, ToolbarBinding tabBar,
      RelativeLayout emptyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.startDatePicker = startDatePicker;
    this.endDatePicker = endDatePicker;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.viewPager = viewPager;
    this.valueView = valueView;
    this.labelView = labelView;
    this.summaryBar = summaryBar;
    this.tabBar = tabBar;
    this.emptyLayout = emptyLayout;
  }

  public abstract void setTabListener(ValueConsumer<MainTabItem> tabListener);

  public abstract void setProductName(String productName);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setTabItems(List<MainTabItem> tabItems);

  public abstract void setBarCode(String barCode);

  public abstract void setTabIndex(int tabIndex);

  public abstract void setLoading(boolean loading);

  public static ProductReportFragmentBinding inflate(LayoutInflater inflater) {
    // Passes on whatever default binding component DataBindingUtil currently holds.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductReportFragmentBinding inflateWithComponent(
      LayoutInflater inflater, Object component
  ) {
    // Inflates with no parent and attachToRoot false, so the root gets no parent layout params and
    // the caller must add it to a container itself. The cast relies on this layout producing this
    // binding type.
    return (ProductReportFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.product_report_fragment, null, false, component);
  }
}
