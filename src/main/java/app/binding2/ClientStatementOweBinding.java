/*
 * Gives typed access to the views of the client_statement_owe_fragment layout, a coordinator-based
 * list screen with a summary row, a bottom bar, a refreshable RecyclerView and three included
 * summary sections. The static inflate pair reaches inflateInternal with the default component,
 * and the constructor stores each exposed view once. Filter state, sort type, keyword, date range,
 * client name and a result callback sit in protected fields. Their setters are abstract, so a
 * subclass decides how each value reaches the layout.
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
import app.listener.ResultCallback;

public abstract class ClientStatementOweBinding
        extends ViewDataBinding
{
  public final CoordinatorLayout coordinatorLayout;
  public final LinearLayout summaryLayout, bottomLayout;
  public final TextView totalText, emptyText;
  public final RecyclerView recyclerView;
  public final SummaryBinding includedSummary, includedFooter, includedHeader;
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The three SummaryBinding arguments come in summary, footer, header order and are mixed in
   * among the other views, so callers must keep this exact argument order.
   */
  protected ClientStatementOweBinding(Object obj, View rootView, int vId, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, LinearLayout summaryLayout, LinearLayout bottomLayout, TextView totalText, LinearLayout bodyLayout, RecyclerView recyclerView, SummaryBinding includedSummary, SummaryBinding includedFooter, SwipeRefreshLayout refreshLayout, SummaryBinding includedHeader, TextView emptyText)
  {
    super(obj, rootView, vId);
    
    this.coordinatorLayout = coordinatorLayout;
    this.summaryLayout = summaryLayout;
    this.bottomLayout = bottomLayout;
    this.totalText = totalText;
    this.recyclerView = recyclerView;
    this.includedSummary = includedSummary;
    this.includedFooter = includedFooter;
    this.refreshLayout = refreshLayout;
    this.includedHeader = includedHeader;
    this.emptyText = emptyText;
  }

  public static ClientStatementOweBinding inflate(LayoutInflater inflater, ViewGroup rootView, boolean forAttachToRoot)
  {
    // Same as the four-argument overload, using DataBindingUtil's default component.
    return inflate(inflater, rootView, forAttachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClientStatementOweBinding inflate(LayoutInflater inflater, ViewGroup rootView, boolean forAttachToRoot, Object obj)
  {
    return inflateInternal(inflater, R.layout.client_statement_owe_fragment, rootView, forAttachToRoot, obj);
  }

  /**
   * clientState stays null until an implementation of setClientState assigns it.
   */
  protected ResultCallback clientState;
  
  protected View.OnClickListener clickListener;

  public abstract void setClickListener(View.OnClickListener clickListener);
  
  /**
   * showZero starts false.
   */
  protected boolean showZero;

  public abstract void setShowZero(boolean showZero);

  protected String clientName;

  public abstract void setClientName(String clientName);

  /**
   * sortType starts at 0; this class gives no meaning to its values.
   */
  protected int sortType;

  public abstract void setSortType(int sortType);

  /**
   * The dates are held as strings, so their format is whatever callers pass. keyword, startDate
   * and endDate all start null.
   */
  protected String keyword, startDate, endDate;

  public abstract void setKeyword(String keyword);

  public abstract void setStartDate(String startDate);

  public abstract void setEndDate(String endDate);

  public abstract void setClientState(ResultCallback clientState);
}
