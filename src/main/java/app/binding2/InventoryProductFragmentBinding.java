/*
 * Abstract binding for an inventory product screen with a search field, scan and filter icons, a
 * refreshable list, an empty-state text and a toolbar. inflate builds it from
 * inventory_product_fragment and attaches it to a parent only when one is given and attachToRoot
 * is true. The subclass implements setOnClickListener and setLoading and keeps their values in the
 * protected fields for its binding expressions.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbelor.jdxs.R;

public abstract class InventoryProductFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final ImageView ivScan;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivFilter;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Listener from setOnClickListener; null until set.
     */
    protected OnClickListener mClickListener;
    /**
     * Loading flag from setLoading; false until set, because a boolean field defaults to false.
     */
    protected boolean mLoading;

    protected InventoryProductFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clRoot, RecyclerView rvList, ImageView ivScan, EditText etSearch,
        ImageView ivFilter, RelativeLayout llSearch, SwipeRefreshLayout refreshLayout,
        TextView tvEmpty, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.rvList = rvList;
        this.ivScan = ivScan;
        this.etSearch = etSearch;
        this.ivFilter = ivFilter;
        this.refreshLayout = refreshLayout;
        this.tvEmpty = tvEmpty;
        this.toolbar = toolbar;
    }
    public abstract void setOnClickListener(@Nullable OnClickListener listener);
    public abstract void setLoading(boolean loading);
    @NonNull
    public static InventoryProductFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static InventoryProductFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object bindingComponent) {
        return inflateInternal(inflater, R.layout.inventory_product_fragment, root, attachToRoot, bindingComponent);
    }
}
