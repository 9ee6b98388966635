/*
 * Declares the abstract data binding for the bill_back_settlement_fragment layout: it holds final
 * references to the layout's views, the protected variable fields that bound expressions read, and
 * abstract setters that a concrete subclass implements. Callers get an instance through inflate,
 * set variables such as the bill, customer, warehouse and click listener, and can read several of
 * them back through the getters.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;

public abstract class BillBackSettlementFragmentBinding extends ViewDataBinding {
    // variables
    protected String remark;
    /**
     * Variable fields are protected so a concrete subclass can write them in its setters and read
     * them when it applies bindings; the getters below only return the stored value and never
     * trigger a rebind.
     */
    protected String billType;
    protected String operator;
    protected String date;
    protected String warehouse;
    protected String customer;
    protected boolean showAdd;
    protected boolean editable;
    protected BillBean bill;
    protected android.view.View.OnClickListener clickListener;

    // views
    public final android.widget.TextView tvAdd;
    public final android.widget.TextView tvTitle;
    public final androidx.constraintlayout.widget.ConstraintLayout clContainer;
    public final android.widget.LinearLayout llMain;
    public final android.widget.LinearLayout llHeader;
    public final android.widget.TextView tvWarehouse;
    public final android.widget.TextView tvCustomer;
    public final androidx.recyclerview.widget.RecyclerView rvList;
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    public final android.widget.EditText etRemark;
    public final android.widget.LinearLayout llBottom;
    public final android.widget.LinearLayout llItems;
    public final android.widget.TextView tvTotalAmount;
    public final android.widget.ImageView ivMore;
    public final android.widget.TextView tvPrinter;
    public final app.binding2.ToolbarBinding toolbar;

    /**
     * Receives every view the layout binding hands over, in declaration order, but keeps only
     * those with fields; linearLayout, imageView, imageView2 and the numbered linearLayout
     * parameters are accepted and dropped. The three leading arguments go unchanged to
     * ViewDataBinding.
     */
    protected BillBackSettlementFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvAdd
        , android.widget.LinearLayout linearLayout
        , android.widget.TextView tvTitle
        , androidx.constraintlayout.widget.ConstraintLayout clContainer
        , android.widget.ImageView imageView
        , android.widget.LinearLayout llMain
        , android.widget.LinearLayout llHeader
        , android.widget.TextView tvWarehouse
        , android.widget.TextView tvCustomer
        , android.widget.ImageView imageView2
        , androidx.recyclerview.widget.RecyclerView rvList
        , androidx.core.widget.NestedScrollView nestedScrollView
        , android.widget.EditText etRemark
        , android.widget.LinearLayout linearLayout2
        , android.widget.LinearLayout llBottom
        , android.widget.LinearLayout linearLayout3
        , android.widget.LinearLayout linearLayout4
        , android.widget.LinearLayout llItems
        , android.widget.TextView tvTotalAmount
        , android.widget.ImageView ivMore
        , android.widget.TextView tvPrinter
        , app.binding2.ToolbarBinding toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAdd = tvAdd;
        this.tvTitle = tvTitle;
        this.clContainer = clContainer;
        this.llMain = llMain;
        this.llHeader = llHeader;
        this.tvWarehouse = tvWarehouse;
        this.tvCustomer = tvCustomer;
        this.rvList = rvList;
        this.nestedScrollView = nestedScrollView;
        this.etRemark = etRemark;
        this.llBottom = llBottom;
        this.llItems = llItems;
        this.tvTotalAmount = tvTotalAmount;
        this.ivMore = ivMore;
        this.tvPrinter = tvPrinter;
        this.toolbar = toolbar;
    }

    /**
     * Uses DataBindingUtil's default component, so binding adapters resolved through a component
     * come from the app-wide one set there.
     */
    public static BillBackSettlementFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BillBackSettlementFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal builds the binding registered for
        // R.layout.bill_back_settlement_fragment; the cast succeeds only if that layout's binding
        // class extends this one, otherwise it throws ClassCastException.
        return (BillBackSettlementFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bill_back_settlement_fragment, root, attachToRoot, bindingComponent);
    }

    public BillBean getBill() {
        return bill;
    }

    /**
     * Setters are abstract, so storing the value and deciding which views refresh is left to the
     * concrete binding.
     */
    public abstract void setRemark(java.lang.String remark);
    public abstract void setBill(BillBean bill);
    public abstract void setBillType(java.lang.String billType);
    public abstract void setOperator(java.lang.String operator);
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);
    public abstract void setDate(java.lang.String date);

    public String getCustomer() {
        return customer;
    }

    public abstract void setWarehouse(java.lang.String warehouse);

    public String getWarehouse() {
        return warehouse;
    }

    public abstract void setShowAdd(boolean showAdd);
    public abstract void setCustomer(java.lang.String customer);

    public String getDate() {
        return date;
    }

    public String getOperator() {
        return operator;
    }

    public String getBillType() {
        return billType;
    }

}
