/*
 * Declares the view holder for the product report layout. It keeps references to the coordinator,
 * the content layout, the list, the refresh layout and the title view. It also declares six
 * abstract setters beside protected fields with matching names. Instances come from inflateView,
 * which inflates R.layout.product_report_visitor_fragment through the default binding component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.welbelor.jdxs.R;

public abstract class ProductReportVisitorFragmentBinding extends ViewDataBinding {
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView titleView;
    /**
     * Nothing in this class assigns these fields; they are protected so subclasses can reach them.
     */
    protected View.OnClickListener clickListener;
    protected String keyword;
    protected String subtitle;
    protected String hint;
    protected boolean visible;
    protected String title;

    protected ProductReportVisitorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, LinearLayout contentLayout, LinearLayout extras, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TextView titleView) {
        // ViewDataBinding uses _localFieldCount to size its tracking of observed local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
    }

    @NonNull
    public static ProductReportVisitorFragmentBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses DataBindingUtil's default component, while inflateViewWith lets a caller pass its
        // own.
        return inflateViewWith(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProductReportVisitorFragmentBinding inflateViewWith(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates the layout into parent, attaching it only when attachToParent
        // is true, and returns its binding.
        return inflateInternal(inflater, R.layout.product_report_visitor_fragment, parent, attachToParent, component);
    }

    public abstract void setClickListener(@Nullable View.OnClickListener listener);

    public abstract void setKeyword(@Nullable String keyword);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setHint(@Nullable String hint);

    public abstract void setVisible(boolean visible);

    public abstract void setTitle(@Nullable String title);
}
