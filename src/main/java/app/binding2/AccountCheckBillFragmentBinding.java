/*
 * Abstract data-binding class for the account check bill screen. It exposes the layout's views as
 * final fields and declares four setters, for count data, a select-all flag, a click listener and
 * a request, which a concrete subclass implements. Callers get an instance through inflate, which
 * inflates the layout resource and returns the binding, and then call the setters. The protected
 * fields give the subclass somewhere to keep those values between rebinds.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.check.AccountCheckBillRequest;
import com.welbelor.jdxs.bean.check.AccountCheckCountBean;

public abstract class AccountCheckBillFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final LinearLayout filterLayout;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final RecyclerView billList;

    @NonNull
    public final CheckBox selectAllBox;

    @NonNull
    public final CheckBox confirmBox;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * Protected so that the subclass implementing setCountBean can keep the bean between rebinds.
     */
    protected AccountCheckCountBean countBean;

    protected boolean selectAll;

    protected View.OnClickListener clickListener;

    protected AccountCheckBillRequest request;

    /**
     * Called by the concrete subclass with views already found in the inflated layout; each one is
     * stored once and never reassigned.
     */
    protected AccountCheckBillFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, TextView totalText, LinearLayout filterLayout, LinearLayout emptyLayout, LinearLayout countLayout, RecyclerView billList, CheckBox selectAllBox, CheckBox confirmBox, SwipeRefreshLayout refreshLayout, TextView summaryText, ToolbarBinding toolbar, LinearLayout bottomLayout) {
        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = rootLayout;
        this.totalText = totalText;
        this.filterLayout = filterLayout;
        this.emptyLayout = emptyLayout;
        this.billList = billList;
        this.selectAllBox = selectAllBox;
        this.confirmBox = confirmBox;
        this.refreshLayout = refreshLayout;
        this.summaryText = summaryText;
        this.toolbar = toolbar;
        this.bottomLayout = bottomLayout;
    }

    /**
     * Uses the app-wide default binding component. When attach is true the inflated root is added
     * to vg; otherwise vg only supplies layout parameters.
     */
    @NonNull
    public static AccountCheckBillFragmentBinding inflate(LayoutInflater inflater, ViewGroup vg, boolean attach) {
        return inflateWithComponent(inflater, vg, attach, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated variant that lets the caller supply the component. It resolves
     * R.layout.account_check_bill_fragment through inflateInternal, so renaming the layout file
     * means changing this reference.
     */
    @NonNull
    @Deprecated
    public static AccountCheckBillFragmentBinding inflateWithComponent(LayoutInflater inflater, ViewGroup vg, boolean attach, Object component) {
        return inflateInternal(inflater, R.layout.account_check_bill_fragment, vg, attach, component);
    }

    /**
     * Implemented by the concrete subclass, and a null listener is accepted.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setCountBean(AccountCheckCountBean countBean);

    public abstract void setSelectAll(boolean selectAll);

    public abstract void setRequest(@Nullable AccountCheckBillRequest request);
}
