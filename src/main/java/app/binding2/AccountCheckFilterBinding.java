/*
 * Binding holder for the account-check list filter layout. It exposes the inflated views as final
 * fields and keeps the filter parameters and click listener that the layout's expressions read.
 * Callers get an instance from the static inflate methods, which pass the layout resource to
 * ViewDataBinding.inflateInternal. They then push state in through setFilterParams and
 * setClickListener, whose bodies come from the concrete binding that inflateInternal creates.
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
import com.welbelor.jdxs.bean.check.AccountCheckListParams;

public abstract class AccountCheckFilterBinding extends ViewDataBinding {

  public final LinearLayout accountLayout;

  public final LinearLayout bottomLayout;

  public final ConstraintLayout contentLayout;

  public final LinearLayout container;

  public final LinearLayout dateRangeLayout;

  public final TextView endDateText;

  public final CheckBox excludeCheckBox;

  public final CheckBox includeCheckBox;

  public final TextView startDateText;

  public final ToolbarBinding toolbar;

  public final LinearLayout typeLayout;

  /**
   * Filter criteria read by the layout's expressions; null until a concrete setter stores a value.
   */
  protected AccountCheckListParams filterParams;

  protected View.OnClickListener clickListener;

  /**
   * Receives views already resolved from the inflated layout and only stores them, so every field
   * points into the same view tree as the root handed to the superclass.
   */
  protected AccountCheckFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, LinearLayout container, CheckBox includeCheckBox,
      CheckBox excludeCheckBox, LinearLayout dateRangeLayout, ConstraintLayout contentLayout,
      LinearLayout typeLayout, LinearLayout accountLayout, TextView startDateText,
      TextView endDateText, LinearLayout bottomLayout, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.includeCheckBox = includeCheckBox;
    this.excludeCheckBox = excludeCheckBox;
    this.dateRangeLayout = dateRangeLayout;
    this.contentLayout = contentLayout;
    this.typeLayout = typeLayout;
    this.accountLayout = accountLayout;
    this.startDateText = startDateText;
    this.endDateText = endDateText;
    this.bottomLayout = bottomLayout;
    this.toolbar = toolbar;
  }

  public static AccountCheckFilterBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers without a custom component can
    // inflate in one call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountCheckFilterBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot has the usual LayoutInflater meaning: when true the new view is added to root,
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.account_check_list_filter_fragment, root, attachToRoot, component);
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  /**
   * Declared abstract so fragments can set parameters through this type without knowing the
   * concrete binding class.
   */
  public abstract void setFilterParams(AccountCheckListParams filterParams);
}
