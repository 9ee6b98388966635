/*
 * Abstract binding for a fragment layout with a searchable, refreshable product list, scan and
 * action icons, and a toolbar. Callers get an instance through inflate, which inflates
 * bill_back_product_fragment through the data-binding runtime. The subclass implements
 * setOnClickListener and setEnabled, keeping their values in the protected fields for its binding
 * expressions. The toolbar field is a separate binding type rather than a plain view.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.common.view.SubRefreshLayout;

public abstract class BillBackProductFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final SubRefreshLayout refreshLayout;
    @NonNull
    public final ImageView ivAction;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivScan;
    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Value stored by setEnabled; false until a value is set, because a boolean field defaults to
     * false.
     */
    protected boolean mEnabled;

    /**
     * Listener stored by setOnClickListener; null until one is given.
     */
    protected OnClickListener mClickListener;

    protected BillBackProductFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvTitle, RecyclerView rvList, SubRefreshLayout refreshLayout, ImageView ivAction,
        EditText etSearch, ImageView ivScan, RelativeLayout llContainer, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.rvList = rvList;
        this.refreshLayout = refreshLayout;
        this.ivAction = ivAction;
        this.etSearch = etSearch;
        this.ivScan = ivScan;
        this.toolbar = toolbar;
    }
    public abstract void setOnClickListener(@Nullable OnClickListener listener);
    public abstract void setEnabled(boolean enabled);
    @NonNull
    public static BillBackProductFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BillBackProductFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object bindingComponent) {
        return inflateInternal(inflater, R.layout.bill_back_product_fragment, root, attachToRoot, bindingComponent);
    }
}
