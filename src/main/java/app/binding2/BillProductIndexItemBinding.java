/*
 * Binds one row of a bill product index list. Its state is the row's BillProductIndexBean, a
 * checked flag, and an IndexedItemCallback typed to that same bean class. The public view fields
 * expose the row's text and image views, while the abstract setters, implemented in a subclass,
 * take the row state.
 */
package app.binding2;

import android.view.View;

public abstract class BillProductIndexItemBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView codeTV;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ImageView arrowIV;
    public final android.widget.TextView nameTV;
    public final android.widget.TextView qtyTV;
    public final android.widget.ImageView selectIV;
    public final android.widget.TextView priceTV;
    public final android.widget.TextView unitTV;
    public final android.widget.TextView stockTV;
    public final android.widget.TextView remarkTV;
    public final android.widget.TextView dateTV;
    /**
     * No getters are declared, so row state can only be pushed into this type, never read back
     * from it.
     */
    protected com.welbelor.jdxs.bean.bill.BillProductIndexBean mProductIndex;
    protected boolean mChecked;
    protected app.listener.IndexedItemCallback<com.welbelor.jdxs.bean.bill.BillProductIndexBean> mHandler;

    /**
     * Each view argument is stored in the field of the same name after ViewDataBinding has
     * received the component, root and local field count.
     */
    protected BillProductIndexItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView codeTV
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView arrowIV
        , android.widget.TextView nameTV
        , android.widget.TextView qtyTV
        , android.widget.ImageView selectIV
        , android.widget.TextView priceTV
        , android.widget.TextView unitTV
        , android.widget.TextView stockTV
        , android.widget.TextView remarkTV
        , android.widget.TextView dateTV
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeTV = codeTV;
        this.rootLayout = rootLayout;
        this.arrowIV = arrowIV;
        this.nameTV = nameTV;
        this.qtyTV = qtyTV;
        this.selectIV = selectIV;
        this.priceTV = priceTV;
        this.unitTV = unitTV;
        this.stockTV = stockTV;
        this.remarkTV = remarkTV;
        this.dateTV = dateTV;
    }
    /**
     * The three setters are independent abstract methods, and nothing here enforces an order
     * between them.
     */
    public abstract void setProductIndex(com.welbelor.jdxs.bean.bill.BillProductIndexBean ProductIndex);
    public abstract void setChecked(boolean Checked);
    public abstract void setHandler(app.listener.IndexedItemCallback<com.welbelor.jdxs.bean.bill.BillProductIndexBean> Handler);
}
