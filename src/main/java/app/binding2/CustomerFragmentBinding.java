/*
 * Abstract binding for the customer list screen. It holds the layout's list, pull-to-refresh
 * container, count label and included toolbar binding, and declares setters for a click listener
 * and a refreshing flag. inflate builds it from the customer_fragment layout with the default
 * binding component, and the subclass implements the setters.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbelor.jdxs.R;

public abstract class CustomerFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ToolbarBinding toolbar;

    protected View.OnClickListener clickListener;

    /**
     * Protected so that the subclass implementing setRefreshing can keep the flag between rebinds.
     */
    protected boolean refreshing;

    protected CustomerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout contentLayout, RecyclerView itemList, SwipeRefreshLayout refreshLayout, TextView countText, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);

        this.contentLayout = contentLayout;
        this.itemList = itemList;
        this.refreshLayout = refreshLayout;
        this.countText = countText;
        this.toolbar = toolbar;
    }

    /**
     * Delegates to inflateWithComponent with DataBindingUtil's default component; attach decides
     * whether the root is added to vg.
     */
    @NonNull
    public static CustomerFragmentBinding inflate(LayoutInflater inflater, ViewGroup vg, boolean attach) {
        return inflateWithComponent(inflater, vg, attach, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated variant taking an explicit component. It loads R.layout.customer_fragment through
     * inflateInternal.
     */
    @NonNull
    @Deprecated
    public static CustomerFragmentBinding inflateWithComponent(LayoutInflater inflater, ViewGroup vg, boolean attach, Object component) {
        return inflateInternal(inflater, R.layout.customer_fragment, vg, attach, component);
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setRefreshing(boolean refreshing);
}
