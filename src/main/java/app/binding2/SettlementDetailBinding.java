/*
 * Abstract binding for the settlement detail fragment layout. It holds a title, a content layout,
 * two RecyclerViews and the included toolbar binding. A subclass implements the setters for the
 * SettlementClientBean and the click listener, which are kept in the protected fields. Instances
 * come from the static inflate() methods, which inflate R.layout.settlement_detail_fragment
 * through inflateInternal().
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.settlement.SettlementClientBean;

public abstract class SettlementDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView summaryList;
    @NonNull
    public final RecyclerView detailList;
    @NonNull
    public final ToolbarBinding headerInclude;

    protected SettlementClientBean settlementClient;
    protected View.OnClickListener clickListener;

    /**
     * bottomScrollView is accepted but is not kept in a field; only the five views below become
     * public fields.
     */
    protected SettlementDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleView, ConstraintLayout contentLayout, RecyclerView summaryList, RecyclerView detailList,
            NestedScrollView bottomScrollView, ToolbarBinding headerInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.summaryList = summaryList;
        this.detailList = detailList;
        this.headerInclude = headerInclude;
    }

    /**
     * Both values are nullable, so a caller may pass null to clear one.
     */
    public abstract void setSettlementClient(@Nullable SettlementClientBean settlementClient);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /**
     * Inflates using the component returned by DataBindingUtil.getDefaultComponent(); use this overload unless a specific
     * binding component is needed.
     */
    @NonNull
    public static SettlementDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettlementDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent,
            @Nullable Object component) {
        // component may be null; it is handed on with the layout id to inflateInternal(), which
        // inflates the layout and returns its binding.
        return inflateInternal(inflater, R.layout.settlement_detail_fragment, root, attachToParent, component);
    }
}
