/*
 * Builds a warehouse list screen from warehouse_fragment and exposes its layouts, RecyclerView,
 * swipe-refresh container, several texts and toolbar binding as final fields. Six inputs are
 * bound: a click listener, a loading flag, page size, page number, a WarehouseTotalBean and a
 * keyword string. Callers inflate first and then set these, and the concrete subclass turns each
 * value into view state. The class itself holds the fields and has no paging logic of its own.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.warehouse.WarehouseTotalBean;

public abstract class WarehouseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout searchLayout;
    @NonNull
    public final LinearLayout filterLayout;
    @NonNull
    public final LinearLayout sortLayout;
    @NonNull
    public final RecyclerView warehouseList;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView emptyText;
    @Bindable
    protected View.OnClickListener mClickHandler;
    /**
     * Primitive, false until setLoading runs.
     */
    @Bindable
    protected boolean mLoading;
    /**
     * Both paging values are ints that start at 0. Nothing in this class checks their range, so
     * zero or negative values go straight to the subclass setters; for example, setPageSize(0) is
     * accepted as is.
     */
    @Bindable
    protected int mPageSize;
    @Bindable
    protected int mPageNumber;
    /**
     * Null until setWarehouseTotal runs; the setter accepts null.
     */
    @Bindable
    protected WarehouseTotalBean mWarehouseTotal;
    /**
     * Nullable keyword; no trimming or checking happens in this class.
     */
    @Bindable
    protected String mKeyword;

    protected WarehouseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, ConstraintLayout filterLayout, LinearLayout headerLayout,
            LinearLayout sortLayout, LinearLayout refreshLayout, LinearLayout warehouseLayout,
            RecyclerView warehouseList, TextView addText, TextView sortText, SwipeRefreshLayout refreshLayout1,
            TextView operateText1, TextView operateText2, ToolbarBinding toolbar, LinearLayout footerLayout1,
            LinearLayout footerLayout2, TextView totalText, TextView totalText1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.searchLayout = sortLayout;
        this.filterLayout = refreshLayout;
        this.sortLayout = warehouseLayout;
        this.warehouseList = warehouseList;
        this.nameText = addText;
        this.countText = sortText;
        this.refreshLayout = refreshLayout1;
        this.amountText = operateText1;
        this.valueText = operateText2;
        this.toolbar = toolbar;
        this.actionLayout = footerLayout1;
        this.footerLayout = footerLayout2;
        this.totalText = totalText;
        this.emptyText = totalText1;
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    public abstract void setLoading(boolean loading);

    public abstract void setPageSize(int pageSize);

    public abstract void setPageNumber(int pageNumber);

    public abstract void setWarehouseTotal(@Nullable WarehouseTotalBean warehouseTotal);

    public abstract void setKeyword(@Nullable String keyword);

    /**
     * Uses DataBindingUtil.getDefaultComponent() and otherwise matches the overload below.
     */
    @NonNull
    public static WarehouseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates warehouse_fragment. With a non-null root and attachToRoot true, the
     * view is added to root, and the method still returns the binding, not root.
     */
    @NonNull
    @Deprecated
    public static WarehouseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.warehouse_fragment, root, attachToRoot, component);
    }
}
