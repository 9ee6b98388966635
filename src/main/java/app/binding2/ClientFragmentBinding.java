/*
 * Abstract binding for R.layout.client_fragment, with its list, search box, totals, swipe-refresh
 * views and an included ToolbarBinding. The static inflate methods are the entry points: they
 * inflate that layout and cast the result to this type. The setters for the click listener, the
 * editable flag and the count are left to a subclass.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbelor.jdxs.R;

public abstract class ClientFragmentBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView totalText;
    public final TextView countText;
    public final ImageView searchIcon;
    public final EditText searchInput;
    public final ImageView clearIcon;
    public final SwipeRefreshLayout swipeLayout;
    /**
     * Holds the binding of an included layout rather than a view.
     */
    public final ToolbarBinding toolbar;
    protected int mSelectedIndex;
    protected boolean mEditable;
    protected View.OnClickListener mClickListener;

    protected ClientFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView titleText
        , android.widget.TextView totalText
        , android.widget.TextView countText
        , android.widget.ImageView searchIcon
        , android.widget.EditText searchInput
        , android.widget.ImageView clearIcon
        , android.widget.RelativeLayout llBottom
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout
        , android.widget.TextView totalView
        , ToolbarBinding toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.totalText = totalText;
        this.countText = countText;
        this.searchIcon = searchIcon;
        this.searchInput = searchInput;
        this.clearIcon = clearIcon;
        this.swipeLayout = swipeLayout;
        this.toolbar = toolbar;
    }

    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

    public abstract void setEditable(boolean editable);

    public abstract void setCount(int Count);

    /**
     * Uses the default component from DataBindingUtil, which is null unless one has been set.
     */
    public static ClientFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ClientFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only if the binding class that inflateInternal picks for this layout id
        // is a subclass of this type.
        return (ClientFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.client_fragment, root, attachToRoot, bindingComponent);
    }
}
