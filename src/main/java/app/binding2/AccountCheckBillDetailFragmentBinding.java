/*
 * Declares the typed views and data variables for the account check bill detail layout. The
 * setters are abstract, so a concrete subclass decides how each variable reaches the views.
 * Callers get an instance from inflate, set the checked flag, bill number, customer name, remark,
 * check item and click handler, and use views such as recyclerView, refreshLayout and emptyText
 * directly. The toolbar field is a nested ToolbarBinding, and its own variables are set through
 * that object.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.check.AccountCheckListItem;

public abstract class AccountCheckBillDetailFragmentBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final LinearLayout leftLayout;

    public final LinearLayout rightLayout;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final TextView emptyText;

    protected boolean checked;

    protected String billNo;

    protected String customerName;

    protected String remark;

    protected AccountCheckListItem checkItem;

    protected View.OnClickListener clickHandler;

    public final ToolbarBinding toolbar;

    public final LinearLayout bottomLayout;


    /**
     * Subclasses must pass the views in this exact positional order, and the countLayout argument
     * is exposed as rightLayout. Every public view field is final, so its reference is fixed once
     * construction ends.
     */
    protected AccountCheckBillDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, LinearLayout leftLayout, LinearLayout countLayout
        , LinearLayout addTempLayout, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout
        , TextView emptyText, ToolbarBinding toolbar, LinearLayout bottomLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = countLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.toolbar = toolbar;
        this.bottomLayout = bottomLayout;
    }

    public abstract void setChecked(boolean checked);

    public abstract void setBillNo(String billNo);

    public abstract void setCustomerName(String customerName);

    public abstract void setRemark(String remark);

    public abstract void setCheckItem(AccountCheckListItem checkItem);

    public abstract void setClickHandler(View.OnClickListener clickHandler);

    public static AccountCheckBillDetailFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's current default component, so callers do not have to supply
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountCheckBillDetailFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates account_check_bill_detail_fragment and returns the binding
        // created for it. When attachToRoot is false, root only supplies layout parameters and the
        // new tree is left detached.
        return inflateInternal(inflater, R.layout.account_check_bill_detail_fragment, root, attachToRoot, bindingComponent);
    }

}
