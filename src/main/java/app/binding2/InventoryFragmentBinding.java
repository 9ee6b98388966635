/*
 * Abstract binding for the inventory screen. It keeps a RecyclerView inside a SwipeRefreshLayout,
 * the emptyView text, an included toolbar and the root layout as public fields. The refreshing
 * flag and the click handler are bindable properties set through abstract setters, and the static
 * inflate methods create the concrete binding from R.layout.inventory_fragment.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class InventoryFragmentBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final TextView emptyView;

    public final ToolbarBinding toolbar;

    @Bindable
    protected View.OnClickListener clickHandler;

    /**
     * A primitive boolean, so it reads false until setRefreshing is called.
     */
    @Bindable
    protected boolean refreshing;

    protected InventoryFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TextView emptyView, ToolbarBinding toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
        this.toolbar = toolbar;
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener ClickHandler);


    public abstract void setRefreshing(boolean Refreshing);

    @NonNull
    public static InventoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates with DataBindingUtil's default component, so the four-argument overload is the
        // single place that inflates the layout.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static InventoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (InventoryFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.inventory_fragment, parent, attachToParent, bindingComponent);
    }
}
