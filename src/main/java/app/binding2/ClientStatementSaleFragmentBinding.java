/*
 * Abstract data-binding holder for a client sales statement layout with an app bar,
 * pull-to-refresh list, empty view and four SummaryBinding bars. It keeps final view references
 * and @Bindable state: a page index, date label and range, a check flag, two totals, a click
 * listener and a ResultCallback filter. The abstract setters are the write path for that state.
 * inflate passes R.layout.client_statement_sale_fragment to ViewDataBinding.inflateInternal.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.welbelor.jdxs.R;
import app.listener.ResultCallback;

public abstract class ClientStatementSaleFragmentBinding extends ViewDataBinding {

    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView totalView;

    @NonNull
    public final RecyclerView listView;

    /**
     * Four fields share the SummaryBinding type, one object per included bar, and are told apart
     * only by field name, so mixing up firstBar through fourthBar would show data in the wrong
     * bar.
     */
    @NonNull
    public final SummaryBinding firstBar;

    @NonNull
    public final SummaryBinding secondBar;

    @NonNull
    public final SummaryBinding thirdBar;

    /**
     * SwipeRefreshLayout stays in its refreshing state until code calls setRefreshing(false), so a
     * load started from its refresh listener must clear it on success and on failure.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final SummaryBinding fourthBar;

    /**
     * The empty view and the list share the screen; what decides which is visible is not set in
     * this class.
     */
    @NonNull
    public final TextView emptyView;

    /**
     * Primitive int, so it is 0 until setPageIndex runs.
     */
    @Bindable
    protected int pageIndex;

    @Bindable
    protected String dateLabel;

    /**
     * The range bounds are plain strings; no ordering of dateBegin before dateEnd is checked here,
     * so callers keep that rule themselves.
     */
    @Bindable
    protected String dateBegin;

    @Bindable
    protected String dateEnd;

    /**
     * False until setChecked runs.
     */
    @Bindable
    protected boolean checked;

    @Bindable
    protected String salesTotal;

    @Bindable
    protected String amountTotal;

    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * Held as a ResultCallback; its calls and arguments are set by that interface.
     */
    @Bindable
    protected ResultCallback filter;

    /**
     * The base constructor runs first with the binding component, root and observed-field count;
     * then each kept view is assigned once.
     */
    protected ClientStatementSaleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBarLayout, CoordinatorLayout rootLayout, LinearLayout headerLayout,
            LinearLayout contentLayout, TextView totalView, LinearLayout footerLayout, RecyclerView listView,
            SummaryBinding firstBar, SummaryBinding secondBar, SummaryBinding thirdBar,
            SwipeRefreshLayout refreshLayout, SummaryBinding fourthBar, TextView emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.totalView = totalView;
        this.listView = listView;
        this.firstBar = firstBar;
        this.secondBar = secondBar;
        this.thirdBar = thirdBar;
        this.refreshLayout = refreshLayout;
        this.fourthBar = fourthBar;
        this.emptyView = emptyView;
    }

    /**
     * All setters are abstract and accept null for object types; the concrete subclass carries the
     * values to the views.
     */
    public abstract void setDateBegin(@Nullable String dateBegin);

    public abstract void setDateEnd(@Nullable String dateEnd);

    public abstract void setDateLabel(@Nullable String dateLabel);

    public abstract void setChecked(boolean checked);

    public abstract void setAmountTotal(@Nullable String amountTotal);

    public abstract void setSalesTotal(@Nullable String salesTotal);

    /**
     * Takes a primitive int, so no null case exists for the page index.
     */
    public abstract void setPageIndex(int pageIndex);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setFilter(@Nullable ResultCallback filter);

    /**
     * Uses DataBindingUtil.getDefaultComponent() as the component.
     */
    @NonNull
    public static ClientStatementSaleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ClientStatementSaleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The layout resource passed here must match this binding class, because the result is
        // typed to it.
        return ViewDataBinding.<ClientStatementSaleFragmentBinding>inflateInternal(inflater, R.layout.client_statement_sale_fragment, root, attachToRoot, component);
    }
}
