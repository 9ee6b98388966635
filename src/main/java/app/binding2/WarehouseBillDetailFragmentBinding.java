/*
 * Declares the view holder for the warehouse bill detail layout. It keeps references to its
 * layouts, the list, the refresh layout, the text views and the included toolbar binding. Three
 * bindable properties, visibility, the total bean and a click listener, are left to abstract
 * setters. inflateView inflates R.layout.warehouse_bill_detail_fragment through the default
 * binding component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.warehouse.detail.WarehouseBillDetailTotalBean;

public abstract class WarehouseBillDetailFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView totalView;
    /**
     * The toolbar is a nested binding rather than a view, so its own properties are set through
     * it.
     */
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final LinearLayout bottomLayout;
    protected boolean visible;
    /**
     * Nothing in this class assigns these fields; they are protected state for a subclass.
     */
    protected WarehouseBillDetailTotalBean total;
    protected View.OnClickListener clickListener;

    protected WarehouseBillDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout, LinearLayout leftLayout, LinearLayout rightLayout, RecyclerView recyclerView, TextView titleView, SwipeRefreshLayout refreshLayout, TextView totalView, ToolbarBinding toolbar, LinearLayout tabVG) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.refreshLayout = refreshLayout;
        this.totalView = totalView;
        this.toolbar = toolbar;
        // The tabVG argument is stored as bottomLayout.
        this.bottomLayout = tabVG;
    }

    @NonNull
    public static WarehouseBillDetailFragmentBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses DataBindingUtil's default component, while inflateViewWith takes one chosen by the
        // caller.
        return inflateViewWith(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WarehouseBillDetailFragmentBinding inflateViewWith(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates the layout into parent, attaching it only when attachToParent
        // is true.
        return inflateInternal(inflater, R.layout.warehouse_bill_detail_fragment, parent, attachToParent, component);
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setVisible(boolean visible);

    public abstract void setTotal(@Nullable WarehouseBillDetailTotalBean total);
}
