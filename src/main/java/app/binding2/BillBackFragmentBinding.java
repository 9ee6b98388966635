/*
 * Declares the typed view handles and bindable variables for the bill_back_fragment layout, on top
 * of androidx ViewDataBinding. A caller gets an instance from inflate, reads views through the
 * public final fields, and pushes state through the abstract setters, whose bodies live in a
 * concrete subclass. That state is the bill, a click listener, several boolean flags and the bill,
 * customer and store names. The getters only read back the protected fields, so they yield null or
 * false until something assigns them.
 */
package app.binding2;

import android.view.View;

public abstract class BillBackFragmentBinding extends androidx.databinding.ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final android.widget.ImageView backIV;
    public final android.widget.TextView titleTV;
    public final android.widget.EditText searchET;
    public final androidx.constraintlayout.widget.ConstraintLayout searchLayout;
    public final android.widget.EditText codeET;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final androidx.recyclerview.widget.RecyclerView itemRV;
    public final android.widget.LinearLayout bottomLL;
    public final android.widget.ImageView addIV;
    public final android.widget.TextView totalTV;
    public final android.widget.ImageView scanIV;
    public final android.widget.TextView dateTV;
    public final android.widget.TextView customerTV;
    public final android.widget.ImageView moreIV;
    public final android.widget.LinearLayout footerLL;
    public final android.widget.ImageView refreshIV;
    public final android.widget.TextView noteTV;
    public final app.binding2.ToolbarBinding toolbar;
    public final android.widget.TextView statusTV;
    public final android.widget.TextView amountTV;
    /**
     * Protected state behind the abstract setters. Subclasses assign it. Getters exist only for
     * the bill, showDelete, editable, billNo, customerName and storeName, so the listener and the
     * print or create flags cannot be read back through this type.
     */
    protected com.welbelor.jdxs.bean.bill.BillBean mBill;
    protected View.OnClickListener mClickListener;
    protected boolean mShowPrint;
    protected boolean mCreatable;
    protected boolean mShowDelete;
    protected boolean mEditable;
    protected boolean mCanCreate;
    protected String mBillNo;
    protected String mCustomerName;
    protected String mStoreName;

    /**
     * Arguments are positional, so a caller must pass the views in exactly this order. The
     * component, root and local field count go to ViewDataBinding first, and then each handle
     * exposed as a field is assigned from the argument of the same name.
     */
    protected BillBackFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , android.widget.RelativeLayout bottomRL
        , android.widget.ImageView backIV
        , android.widget.TextView titleTV
        , android.widget.EditText searchET
        , androidx.constraintlayout.widget.ConstraintLayout searchLayout
        , android.widget.EditText codeET
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.TextView createTV
        , android.widget.ImageView createIV
        , androidx.recyclerview.widget.RecyclerView itemRV
        , android.widget.LinearLayout bottomLL
        , android.widget.ImageView addIV
        , android.widget.TextView totalTV
        , android.widget.ImageView scanIV
        , android.widget.RelativeLayout topRL
        , android.widget.TextView dateTV
        , android.widget.TextView customerTV
        , android.widget.ImageView moreIV
        , android.widget.LinearLayout footerLL
        , android.widget.ImageView refreshIV
        , android.widget.TextView noteTV
        , app.binding2.ToolbarBinding toolbar
        , android.widget.TextView statusTV
        , android.widget.TextView amountTV
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.backIV = backIV;
        this.titleTV = titleTV;
        this.searchET = searchET;
        this.searchLayout = searchLayout;
        this.codeET = codeET;
        this.contentLayout = contentLayout;
        this.itemRV = itemRV;
        this.bottomLL = bottomLL;
        this.addIV = addIV;
        this.totalTV = totalTV;
        this.scanIV = scanIV;
        this.dateTV = dateTV;
        this.customerTV = customerTV;
        this.moreIV = moreIV;
        this.footerLL = footerLL;
        this.refreshIV = refreshIV;
        this.noteTV = noteTV;
        this.toolbar = toolbar;
        this.statusTV = statusTV;
        this.amountTV = amountTV;
    }
    /**
     * How the bill is stored and when the views refresh is decided by the subclass. getBill simply
     * returns whatever mBill currently holds.
     */
    public abstract void setBill(com.welbelor.jdxs.bean.bill.BillBean Bill);
    public com.welbelor.jdxs.bean.bill.BillBean getBill() {
        return mBill;
    }
    public abstract void setClickListener(View.OnClickListener ClickListener);

    public abstract void setShowPrint(boolean ShowPrint);
    public abstract void setCreatable(boolean Creatable);
    public abstract void setShowDelete(boolean ShowDelete);
    public boolean isShowDelete() {
        return mShowDelete;
    }
    public abstract void setEditable(boolean Editable);
    public boolean isEditable() {
        return mEditable;
    }
    public abstract void setCanCreate(boolean CanCreate);
    public abstract void setBillNo(String BillNo);
    public String getBillNo() {
        return mBillNo;
    }
    public abstract void setCustomerName(String CustomerName);
    public String getCustomerName() {
        return mCustomerName;
    }
    public abstract void setStoreName(String StoreName);
    public String getStoreName() {
        return mStoreName;
    }
    /**
     * Convenience form that passes DataBindingUtil's default component, so it behaves like the
     * four-argument inflate with that component.
     */
    public static BillBackFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BillBackFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates bill_back_fragment, adding it to root only when attachToRoot is
        // true, and returns the binding for it. The cast succeeds only if that binding extends
        // this class.
        return (BillBackFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.welbelor.jdxs.R.layout.bill_back_fragment, root, attachToRoot, component);
    }
}
