/*
 * Binds the client_statement_fragment layout: header and tab panels, balance, date, debit and
 * credit texts, a SupViewPage and a nested toolbar. Five layout values feed it: a ClientBean, a
 * list of MainTabItem tabs, a selected tab index, a ValueConsumer typed on MainTabItem and a click
 * listener. Each value has its own abstract setter. inflate uses no parent and the default binding
 * component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.client.ClientBean;
import com.welbelor.jdxs.bean.main.MainTabItem;
import com.welbelor.jdxs.common.view.SupViewPage;

import java.util.List;

import app.listener.ValueConsumer;

public abstract class ClientStatementFragmentBinding extends ViewDataBinding {
  public final LinearLayout headerPanel;

  public final LinearLayout tabPanel;

  public final TextView balanceText;

  public final ConstraintLayout container;

  public final TextView dateText;

  public final TextView debitText;

  public final SupViewPage viewPager;

  public final TextView titleText;

  public final TextView creditText;

  public final ToolbarBinding toolbar;

  protected View.OnClickListener mClickListener;

  protected ClientBean mClient;

  /**
   * Selected position in the tab list; nothing here ties it to the size of mTabs, so an index past
   * the end of the list is not rejected.
   */
  protected int mTabIndex;

  protected List<MainTabItem> mTabs;

  protected ValueConsumer<MainTabItem> mTabCallback;

  /**
   * The View divider parameter is received but not kept; every other view parameter becomes a
   * public final field.
   */
  protected ClientStatementFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout headerPanel, LinearLayout tabPanel, View divider,
      TextView balanceText, ConstraintLayout container, TextView dateText, TextView debitText,
      SupViewPage viewPager, TextView titleText, TextView creditText, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerPanel = headerPanel;
    this.tabPanel = tabPanel;
    this.balanceText = balanceText;
    this.container = container;
    this.dateText = dateText;
    this.debitText = debitText;
    this.viewPager = viewPager;
    this.titleText = titleText;
    this.creditText = creditText;
    this.toolbar = toolbar;
  }

  public abstract void setTabCallback(ValueConsumer<MainTabItem> tabCallback);

  public abstract void setClient(ClientBean client);

  public abstract void setTabs(List<MainTabItem> tabs);

  public abstract void setTabIndex(int tabIndex);

  public abstract void setClickListener(View.OnClickListener clickListener);

  /**
   * Passes a null parent and false, so the returned root has no parent until the caller adds it
   * somewhere.
   */
  public static ClientStatementFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClientStatementFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    return inflateInternal(inflater, R.layout.client_statement_fragment, null, false, component);
  }
}
