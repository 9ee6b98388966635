/*
 * Abstract data-binding holder for the bill settlement layout. The constructor stores final
 * references to that layout's views, including a nested ToolbarBinding. The bill, a click
 * listener, two flags and several amount strings sit in @Bindable fields that callers change
 * through the abstract setters. Instances come from inflate, which passes
 * R.layout.bill_settlement_fragment to ViewDataBinding.inflateInternal, and the getters read back
 * whatever the fields hold.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;

public abstract class BillSettlementFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView amountView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView remarkView;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final ImageView arrowView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final EditText inputView;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final TextView hintView;

    @NonNull
    public final ImageView helpIcon;

    @NonNull
    public final TextView footerText;

    /**
     * Binding object of an included layout, kept as a field so its own views are reached through
     * it.
     */
    @NonNull
    public final ToolbarBinding includeBar;

    /**
     * The amounts are held as String rather than numeric types, so callers hand in text that is
     * ready to show; any rounding or currency formatting is done before the setter is called.
     */
    @Bindable
    protected String arrearsTotal;

    /**
     * Both booleans default to false until a setter runs; isSelected reads selected, and no getter
     * reads checkedFlag.
     */
    @Bindable
    protected boolean checkedFlag;

    @Bindable
    protected boolean selected;

    @Bindable
    protected BillBean bill;

    /**
     * One OnClickListener field for the layout; a handler that must tell the clicked views apart
     * can switch on the View's getId().
     */
    @Bindable
    protected View.OnClickListener clickListener;

    @Bindable
    protected String debtAmount;

    @Bindable
    protected String clearingAmount;

    @Bindable
    protected String change;

    @Bindable
    protected String creditBalance;

    @Bindable
    protected String payableAmount;

    /**
     * The ViewDataBinding constructor runs first and records the binding component and root view,
     * sizing its table of observed local fields from _localFieldCount. Each view field is then
     * assigned once; being final, it cannot be swapped later.
     */
    protected BillSettlementFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleView, LinearLayout topLayout, TextView amountView, ConstraintLayout container,
            ImageView iconView, LinearLayout headerLayout, LinearLayout footerLayout, TextView remarkView,
            TextView dateView, ImageView arrowView, RecyclerView listView, NestedScrollView scrollView,
            EditText inputView, LinearLayout bottomLayout, LinearLayout leftLayout, LinearLayout centerLayout,
            LinearLayout extraLayout, LinearLayout rightLayout, TextView hintView, ImageView helpIcon,
            TextView footerText, ToolbarBinding includeBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.amountView = amountView;
        this.container = container;
        this.iconView = iconView;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.remarkView = remarkView;
        this.dateView = dateView;
        this.arrowView = arrowView;
        this.listView = listView;
        this.scrollView = scrollView;
        this.inputView = inputView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.hintView = hintView;
        this.helpIcon = helpIcon;
        this.footerText = footerText;
        this.includeBar = includeBar;
    }

    /**
     * Every setter is abstract. The concrete subclass decides how each value reaches the views, so
     * callers go through these methods rather than writing the protected fields.
     */
    public abstract void setChange(@Nullable String change);

    public abstract void setChecked(boolean checked);

    public abstract void setSelected(boolean selected);

    /**
     * Accepts null, in which case getBill returns null, so readers of getBill must handle an
     * absent bill.
     */
    public abstract void setBill(@Nullable BillBean bill);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setArrearsTotal(@Nullable String arrearsTotal);

    public abstract void setDebtAmount(@Nullable String debtAmount);

    public abstract void setPayableAmount(@Nullable String payableAmount);

    public abstract void setClearingAmount(@Nullable String clearingAmount);

    public abstract void setCreditBalance(@Nullable String creditBalance);

    /**
     * Returns the field itself with no copy, so changes made to the returned BillBean are changes
     * to the held object; null before setBill runs.
     */
    @Nullable
    public BillBean getBill() {
        return bill;
    }

    @Nullable
    public String getDebtAmount() {
        return debtAmount;
    }

    @Nullable
    public String getClearingAmount() {
        return clearingAmount;
    }

    @Nullable
    public String getChange() {
        return change;
    }

    /**
     * False until setSelected has run.
     */
    public boolean isSelected() {
        return selected;
    }

    @Nullable
    public String getPayableAmount() {
        return payableAmount;
    }

    /**
     * Supplies DataBindingUtil.getDefaultComponent() as the component, so binding adapters come
     * from whatever default component the app installed, or none if none was set.
     */
    @NonNull
    public static BillSettlementFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BillSettlementFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The type argument makes inflateInternal's result this class, so the layout id must be
        // the one this binding belongs to.
        return ViewDataBinding.<BillSettlementFragmentBinding>inflateInternal(inflater, R.layout.bill_settlement_fragment, root, attachToRoot, component);
    }
}
