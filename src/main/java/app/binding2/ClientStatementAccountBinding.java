/*
 * Abstract data binding base for a client statement account screen, holding eight view references
 * (a coordinator, a swipe refresh layout, a statement RecyclerView and summary texts among them).
 * It also declares seven bindable values: start and end date strings, a currency string, a loading
 * flag, a click handler, an account money bean and a position. A subclass implements the abstract
 * setters. The static inflate methods inflate the client statement account fragment layout and
 * return the binding cast to this type, using either the default or an explicitly passed binding
 * component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.client.statement.AccountMoneyBean;

public abstract class ClientStatementAccountBinding extends ViewDataBinding {
    /**
     * Each view reference may be null and should be checked before use.
     */
    @Nullable
    public final TextView titleView;
    @Nullable
    public final CoordinatorLayout coordinator;
    @Nullable
    public final LinearLayout summaryLayout;
    @Nullable
    public final RecyclerView statementRecycler;
    @Nullable
    public final TextView emptyView;
    @Nullable
    public final SwipeRefreshLayout refreshLayout;
    @Nullable
    public final TextView balanceView;
    @Nullable
    public final TextView totalView;
    /**
     * Dates and currency are kept as plain strings, so no parsing, format or start-before-end
     * check happens at this level.
     */
    @Bindable
    protected String mStartDate;
    @Bindable
    protected String mEndDate;
    @Bindable
    protected String mCurrency;
    @Bindable
    protected boolean mLoading;
    /**
     * The click handler is a single View.OnClickListener, so one handler is expected to serve
     * every view it is bound to.
     */
    @Bindable
    protected View.OnClickListener mClickHandler;
    @Bindable
    protected com.welbelor.jdxs.bean.client.statement.AccountMoneyBean mAccount;
    @Bindable
    protected int mPosition;

    /**
     * Parameters are matched by position; keeping their order is what makes each field point at
     * the intended view.
     */
    protected ClientStatementAccountBinding(Object _bindingComponent, View _root
        , int _localFieldCount, AppBarLayout unused3, TextView titleView
        , CoordinatorLayout coordinator, LinearLayout summaryLayout, ConstraintLayout unused2
        , LinearLayout unused, RecyclerView statementRecycler, TextView emptyView
        , SwipeRefreshLayout refreshLayout, TextView balanceView, TextView totalView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.coordinator = coordinator;
        this.summaryLayout = summaryLayout;
        this.statementRecycler = statementRecycler;
        this.emptyView = emptyView;
        this.refreshLayout = refreshLayout;
        this.balanceView = balanceView;
        this.totalView = totalView;
    }

    public abstract void setStartDate(@Nullable String StartDate);

    public abstract void setEndDate(@Nullable String EndDate);

    public abstract void setCurrency(@Nullable String Currency);

    public abstract void setLoading(boolean Loading);

    public abstract void setClickHandler(@Nullable View.OnClickListener ClickHandler);

    public abstract void setAccount(@Nullable com.welbelor.jdxs.bean.client.statement.AccountMoneyBean Account);

    public abstract void setPosition(int Position);
    @NonNull
    public static ClientStatementAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ClientStatementAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource, and the cast succeeds only because that
        // layout is bound to a subclass of this type.
        return (ClientStatementAccountBinding)inflateInternal(inflater, R.layout.client_statement_account_fragment, root, attachToRoot, component);
    }
}
