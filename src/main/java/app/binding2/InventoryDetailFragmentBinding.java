/*
 * Abstract binding for an inventory detail screen: a refreshable list with an empty-state text, a
 * filter row, a bottom bar and a toolbar. It is inflated from inventory_detail_fragment with no
 * parent. The subclass implements setOnClickListener, setTitle and setKeyword, and each stores its
 * value in the protected field that the binding expressions read.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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

public abstract class InventoryDetailFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final LinearLayout llFilter;
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final LinearLayout llBottom;

    /**
     * Search keyword from setKeyword; null until set, so any expression that uses it must accept
     * null.
     */
    protected String mKeyword;
    /**
     * Listener from setOnClickListener; null until set.
     */
    protected OnClickListener mClickListener;
    /**
     * Title text from setTitle; null until set.
     */
    protected String mTitle;

    protected InventoryDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clRoot, TextView tvTitle, RecyclerView rvList, TextView tvEmpty,
        LinearLayout llContainer, SwipeRefreshLayout refreshLayout, LinearLayout llFilter,
        ToolbarBinding toolbar, LinearLayout llBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.tvTitle = tvTitle;
        this.rvList = rvList;
        this.tvEmpty = tvEmpty;
        this.refreshLayout = refreshLayout;
        this.llFilter = llFilter;
        this.toolbar = toolbar;
        this.llBottom = llBottom;
    }
    public abstract void setOnClickListener(@Nullable OnClickListener listener);
    public abstract void setTitle(@Nullable String Title);
    public abstract void setKeyword(@Nullable String keyword);
    @NonNull
    public static InventoryDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static InventoryDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @NonNull Object bindingComponent) {
        // Deprecated variant that takes an explicit component; the parent is always null and
        // attachToRoot is always false.
        return inflateInternal(inflater, R.layout.inventory_detail_fragment, null, false, bindingComponent);
    }
}
