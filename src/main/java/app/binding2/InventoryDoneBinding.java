/*
 * Builds the screen inflated from inventory_done_fragment. The root layout, item RecyclerView,
 * swipe-refresh container, empty-state text and toolbar binding become final fields. Four inputs
 * are bound: a click listener, a refreshing flag, an InventorySummaryBean and an
 * InventoryDoneStatisticBean. Callers inflate, then set these so the concrete subclass can reflect
 * them in the views.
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
import com.welbelor.jdxs.bean.inventory.InventoryDoneStatisticBean;
import com.welbelor.jdxs.bean.inventory.InventorySummaryBean;

public abstract class InventoryDoneBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final ToolbarBinding toolbar;
    @Bindable
    protected View.OnClickListener mClickHandler;
    /**
     * Primitive flag, false until setRefreshing is called; the refreshLayout field is a separate
     * view and is not touched in this class.
     */
    @Bindable
    protected boolean mRefreshing;
    /**
     * Two independent nullable beans: either may be set without the other, and each stays null
     * until its own setter runs.
     */
    @Bindable
    protected InventorySummaryBean mSummary;
    @Bindable
    protected InventoryDoneStatisticBean mDoneStatistic;

    protected InventoryDoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, RecyclerView itemList, LinearLayout buttonLayout, LinearLayout linearLayout,
            LinearLayout searchLayout, SwipeRefreshLayout refreshLayout, TextView emptyText, ToolbarBinding toolbar,
            LinearLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.itemList = itemList;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.toolbar = toolbar;
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    public abstract void setRefreshing(boolean refreshing);

    public abstract void setSummary(@Nullable InventorySummaryBean summary);

    public abstract void setDoneStatistic(@Nullable InventoryDoneStatisticBean doneStatistic);

    /**
     * Delegates with DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static InventoryDoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates inventory_done_fragment through inflateInternal and attaches the result to root
     * only if attachToRoot is true.
     */
    @NonNull
    @Deprecated
    public static InventoryDoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.inventory_done_fragment, root, attachToRoot, component);
    }
}
