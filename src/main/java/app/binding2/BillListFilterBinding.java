/*
 * Describes the bill-list filter screen inflated from bill_list_filter_fragment. Row layouts,
 * reset and confirm texts and a toolbar binding are kept as final fields, while a
 * BillListFilterBean and one click listener are the only bound inputs. Callers inflate first, then
 * set the filter and the listener, and the concrete subclass pushes them into the views.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.list.BillListFilterBean;

public abstract class BillListFilterBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout typeLayout;
    @NonNull
    public final LinearLayout dateLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout clientLayout;
    @NonNull
    public final LinearLayout productLayout;
    @NonNull
    public final LinearLayout warehouseLayout;
    @NonNull
    public final TextView resetText;
    @NonNull
    public final LinearLayout ownerLayout;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final LinearLayout moreLayout;
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final LinearLayout statusLayout;
    @NonNull
    public final LinearLayout sortLayout;
    @NonNull
    public final LinearLayout searchLayout;
    /**
     * Nullable object property that stays null until setFilter runs.
     */
    @Bindable
    protected BillListFilterBean mFilter;
    /**
     * One listener serves the whole screen: onClick receives the clicked View, so a single
     * instance can tell apart the layouts and texts exposed above by identity or id.
     */
    @Bindable
    protected View.OnClickListener mClickHandler;

    /**
     * Java requires the super call first, so ViewDataBinding gets the component, root view and
     * local field count before any view field is assigned.
     */
    protected BillListFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout typeLayout, LinearLayout datePickersLayout, LinearLayout dateLayout,
            ConstraintLayout rootLayout, LinearLayout clientLayout, LinearLayout productLayout,
            LinearLayout warehouseLayout, TextView resetText, LinearLayout ownerLayout, TextView confirmText,
            LinearLayout moreLayout, ToolbarBinding toolbar, LinearLayout statusLayout, LinearLayout sortLayout,
            LinearLayout searchLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.typeLayout = typeLayout;
        this.dateLayout = dateLayout;
        this.rootLayout = rootLayout;
        this.clientLayout = clientLayout;
        this.productLayout = productLayout;
        this.warehouseLayout = warehouseLayout;
        this.resetText = resetText;
        this.ownerLayout = ownerLayout;
        this.confirmText = confirmText;
        this.moreLayout = moreLayout;
        this.toolbar = toolbar;
        this.statusLayout = statusLayout;
        this.sortLayout = sortLayout;
        this.searchLayout = searchLayout;
    }

    public abstract void setFilter(@Nullable BillListFilterBean filter);

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    /**
     * Uses DataBindingUtil's default component and otherwise behaves like the overload below.
     */
    @NonNull
    public static BillListFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates bill_list_filter_fragment through inflateInternal. With attachToRoot false, the
     * returned root is not added to root, which then only supplies layout parameters.
     */
    @NonNull
    @Deprecated
    public static BillListFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.bill_list_filter_fragment, root, attachToRoot, component);
    }
}
