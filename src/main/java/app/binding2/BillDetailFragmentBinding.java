/*
 * Binds the bill_detail_fragment layout. It holds final references to the header, summary, price,
 * discount, tax and footer sections, the item RecyclerView and a nested ToolbarBinding, and it
 * carries two binding variables: a BillBean and a click listener. Callers create it with inflate
 * and then push data through setBill and setClickHandler, whose bodies live in the concrete
 * subclass; getBill reads the bill back.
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

import com.google.android.material.appbar.AppBarLayout;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;

public abstract class BillDetailFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LinearLayout summaryLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final LinearLayout priceLayout;
    @NonNull
    public final LinearLayout discountLayout;
    @NonNull
    public final LinearLayout taxLayout;
    @NonNull
    public final ToolbarBinding toolbar;
    /**
     * Neither variable is assigned in this class, so each stays null unless a subclass writes it.
     */
    protected BillBean bill;
    protected View.OnClickListener clickHandler;

    /**
     * appBarLayout is accepted but not stored; every other argument is copied into the field of
     * the same name.
     */
    protected BillDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        TextView titleView, AppBarLayout appBarLayout, LinearLayout headerLayout,
                                        ConstraintLayout contentLayout, LinearLayout summaryLayout,
                                        LinearLayout footerLayout, RecyclerView itemList, LinearLayout priceLayout,
                                        LinearLayout discountLayout, LinearLayout taxLayout,
                                        ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.summaryLayout = summaryLayout;
        this.footerLayout = footerLayout;
        this.itemList = itemList;
        this.priceLayout = priceLayout;
        this.discountLayout = discountLayout;
        this.taxLayout = taxLayout;
        this.toolbar = toolbar;
    }

    public abstract void setBill(@Nullable BillBean bill);

    /**
     * Returns the field itself rather than a copy, so a caller who mutates the result changes the
     * object the binding holds.
     */
    @Nullable
    public BillBean getBill() {
        return bill;
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    @NonNull
    public static BillDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil.getDefaultComponent(), so
        // both entry points share one inflation step.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BillDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable Object component) {
        // inflateInternal inflates the layout with the given root and attach flag and returns the
        // binding typed as this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.bill_detail_fragment,
                root, attachToRoot, component);
    }
}
