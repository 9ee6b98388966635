/*
 * Declares the view references and bindable variables for the bill_fragment layout. The
 * constructor receives the layout's views and keeps most of them as public final fields. The
 * variables live in protected fields behind abstract setters, which the binding class returned by
 * inflate implements. Callers inflate an instance, then push a bill, its type, status, editing and
 * visibility flags through the setters; getBill and isSelectAll read back the stored values.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;

public abstract class BillFragmentBinding extends ViewDataBinding {

    /**
     * Views from the layout are assigned once in the constructor and are public, so callers reach
     * them directly without a view lookup.
     */
    public final AppBarLayout appBar;

    public final ImageView addIcon;

    public final TextView titleView;

    public final EditText searchEdit;

    public final ConstraintLayout searchLayout;

    public final EditText remarkEdit;

    public final ConstraintLayout contentLayout;

    public final LinearLayout filterLayout;

    public final LinearLayout summaryLayout;

    public final RecyclerView listView;

    public final LinearLayout footerLayout;

    public final ImageView clearIcon;

    public final TextView totalView;

    public final ImageView scanIcon;

    public final RadioGroup typeGroup;

    public final TextView dateView;

    public final TextView customerView;

    public final ImageView pickIcon;

    public final LinearLayout rowLayout;

    public final ImageView moreIcon;

    public final TextView warehouseView;

    /**
     * Binding of an included toolbar layout, exposed as its own binding object and not as a plain
     * view.
     */
    public final ToolbarBinding headerBinding;

    public final TextView priceView;

    public final TextView amountView;

    public final TextView discountView;

    public final TextView taxView;

    public final LinearLayout bottomLayout;

    /**
     * localFieldCount goes straight to ViewDataBinding. The view parameters must come in exactly
     * the order a subclass passes them, because many share the same type and a swap would still
     * compile.
     */
    protected BillFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.RadioButton titleView1
            , com.google.android.material.appbar.AppBarLayout appBar
            , android.widget.RadioButton selectView
            , android.widget.RelativeLayout selectLayout
            , android.widget.RadioButton checkedTextView
            , android.widget.ImageView addIcon
            , android.widget.TextView titleView
            , android.widget.EditText searchEdit
            , androidx.constraintlayout.widget.ConstraintLayout searchLayout
            , android.widget.EditText remarkEdit
            , androidx.constraintlayout.widget.ConstraintLayout contentLayout
            , android.widget.TextView remarkText
            , android.widget.ImageView toolbarImage
            , android.widget.LinearLayout filterLayout
            , android.widget.LinearLayout summaryLayout
            , androidx.recyclerview.widget.RecyclerView listView
            , android.widget.LinearLayout footerLayout
            , android.widget.ImageView clearIcon
            , android.widget.TextView totalView
            , android.widget.ImageView scanIcon
            , android.widget.RelativeLayout selectByLayout
            , android.widget.RadioGroup typeGroup
            , android.widget.TextView dateView
            , android.widget.TextView customerView
            , android.widget.ImageView pickIcon
            , android.widget.LinearLayout rowLayout
            , android.widget.ImageView moreIcon
            , android.widget.TextView warehouseView
            , ToolbarBinding headerBinding
            , android.widget.TextView priceView
            , android.widget.TextView amountView
            , android.widget.TextView discountView
            , android.widget.TextView taxView
            , android.widget.LinearLayout bottomLayout
            , android.widget.RadioButton checkBox) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.addIcon = addIcon;
        this.titleView = titleView;
        this.searchEdit = searchEdit;
        this.searchLayout = searchLayout;
        this.remarkEdit = remarkEdit;
        this.contentLayout = contentLayout;
        this.filterLayout = filterLayout;
        this.summaryLayout = summaryLayout;
        this.listView = listView;
        this.footerLayout = footerLayout;
        this.clearIcon = clearIcon;
        this.totalView = totalView;
        this.scanIcon = scanIcon;
        this.typeGroup = typeGroup;
        this.dateView = dateView;
        this.customerView = customerView;
        this.pickIcon = pickIcon;
        this.rowLayout = rowLayout;
        this.moreIcon = moreIcon;
        this.warehouseView = warehouseView;
        this.headerBinding = headerBinding;
        this.priceView = priceView;
        this.amountView = amountView;
        this.discountView = discountView;
        this.taxView = taxView;
        this.bottomLayout = bottomLayout;
    }

    /**
     * Uses the default DataBindingComponent from DataBindingUtil, which is null unless one was set
     * there.
     */
    public static BillFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BillFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal builds the binding class registered for R.layout.bill_fragment; the cast
        // throws ClassCastException if that class is not a BillFragmentBinding.
        return (BillFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bill_fragment, root, attachToRoot, component);
    }

    /**
     * Returns the value last stored by setBill, not anything read back from the views.
     */
    public BillBean getBill() {
        return bill;
    }

    /**
     * Like getBill, reflects only the field that setSelectAll writes.
     */
    public boolean isSelectAll() {
        return selectAll;
    }

    /**
     * Abstract setters for the layout variables; the implementing class decides which views each
     * one updates and when.
     */
    public abstract void setBill(BillBean bill);

    public abstract void setBillType(int billType);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setEditable(boolean editable);

    public abstract void setSelectAll(boolean selectAll);

    public abstract void setShowDetail(boolean showDetail);

    public abstract void setHandler(String handler);

    public abstract void setStatus(int status);

    public abstract void setBillNo(String billNo);

    public abstract void setCanDonate(boolean canDonate);

    public abstract void setSelectVisible(boolean selectVisible);

    public abstract void setDoneVisible(boolean doneVisible);

    public abstract void setAddVisible(boolean addVisible);

    public abstract void setRightTip(String rightTip);

    /**
     * Backing fields for the layout variables. They hold Java defaults (false, 0, null) until the
     * matching setter runs.
     */
    protected boolean showDetail;

    protected boolean editable;

    protected int status;

    protected boolean selectAll;

    protected BillBean bill;

    protected String handler;

    protected int billType;

    protected String billNo;

    protected boolean canDonate;

    protected boolean selectVisible;

    protected boolean doneVisible;

    protected boolean addVisible;

    protected String rightTip;

    /**
     * Held like the other variables and written through setClickListener.
     */
    protected View.OnClickListener clickListener;

}
