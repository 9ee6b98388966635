/*
 * Abstract data-binding holder for an inventory creation layout. It keeps final references to a
 * pull-to-refresh list, title texts, a count row with icons, a panel and a nested ToolbarBinding.
 * It holds a @Bindable BillBean, two flags and a click listener. Callers inflate through
 * R.layout.inventory_create_fragment, then set the bill and flags with the abstract setters;
 * getBill reads the bill back.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;

public abstract class InventoryCreateFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleView;

    /**
     * The list is held inside refreshLayout's screen, and its adapter and layout manager are set
     * by the caller, not here.
     */
    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView countView;

    @NonNull
    public final ImageView arrowView;

    @NonNull
    public final RelativeLayout panelLayout;

    /**
     * Stays refreshing until setRefreshing(false) is called, so code that starts a reload must
     * clear it however the load ends.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final ToolbarBinding includeBar;

    /**
     * showAll and loading are false until their setters run.
     */
    @Bindable
    protected boolean showAll;

    @Bindable
    protected boolean loading;

    /**
     * Null until setBill runs; getBill returns it unchanged, with no copy.
     */
    @Bindable
    protected BillBean bill;

    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * super records the component, root and observed-field count first; each view field is then
     * assigned once.
     */
    protected InventoryCreateFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, TextView titleView, RecyclerView listView, TextView subtitleView,
            LinearLayout footerLayout, ImageView iconView, TextView countView, ImageView arrowView,
            RelativeLayout panelLayout, SwipeRefreshLayout refreshLayout, ToolbarBinding includeBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.listView = listView;
        this.subtitleView = subtitleView;
        this.footerLayout = footerLayout;
        this.iconView = iconView;
        this.countView = countView;
        this.arrowView = arrowView;
        this.panelLayout = panelLayout;
        this.refreshLayout = refreshLayout;
        this.includeBar = includeBar;
    }

    /**
     * The setters are abstract; the subclass takes the values to the views.
     */
    public abstract void setShowAll(boolean showAll);

    public abstract void setLoading(boolean loading);

    public abstract void setBill(@Nullable BillBean bill);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /**
     * Returns the stored reference itself, so edits made through it change the held bill.
     */
    @Nullable
    public BillBean getBill() {
        return bill;
    }

    /**
     * Passes DataBindingUtil.getDefaultComponent() as the component.
     */
    @NonNull
    public static InventoryCreateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static InventoryCreateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns its binding, typed to this class.
        return ViewDataBinding.<InventoryCreateFragmentBinding>inflateInternal(inflater, R.layout.inventory_create_fragment, root, attachToRoot, component);
    }
}
