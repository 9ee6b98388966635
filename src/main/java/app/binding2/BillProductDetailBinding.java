/*
 * Holds the view handles and bindable variables for a bill product detail view. The variables are
 * the product, a SkuAdapter used as the unit picker, the item position, and an IndexedItemCallback
 * typed to BillProduct. State is set through abstract setters implemented by a subclass, and views
 * are read through the public final fields. Unlike the fragment bindings beside it, it declares no
 * inflate helper.
 */
package app.binding2;

import android.view.View;

public abstract class BillProductDetailBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView nameTV;
    public final android.widget.LinearLayout unitLayout;
    public final android.widget.TextView unitTV;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView priceTV;
    public final android.widget.TextView qtyTV;
    public final android.widget.TextView stockTV;
    public final android.view.View divider;
    public final androidx.recyclerview.widget.RecyclerView unitList;
    public final android.widget.TextView remarkTV;
    public final android.widget.TextView discountTV;
    public final android.widget.TextView taxTV;
    public final android.widget.TextView amountTV;
    public final android.widget.TextView subtotalTV;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.TextView codeTV;
    public final android.widget.TextView barcodeTV;
    public final android.widget.TextView totalTV;
    public final android.widget.TextView dateTV;
    /**
     * mProductHandler has no setter declared here. Of these four fields, only mUnitPicker can be
     * read back, through getUnitPicker.
     */
    protected com.welbelor.jdxs.bean.bill.product.BillProduct mProduct;
    protected app.bill2.SkuAdapter mUnitPicker;
    protected int mPosition;
    protected app.listener.IndexedItemCallback<com.welbelor.jdxs.bean.bill.product.BillProduct> mProductHandler;

    /**
     * The view arguments are positional and must match this order exactly. The super call receives
     * only the component, root and local field count, and the following assignments copy each
     * exposed view into its field.
     */
    protected BillProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView nameTV
        , android.widget.LinearLayout unitLayout
        , android.widget.LinearLayout basicLayout
        , android.widget.TextView unitTV
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView priceTV
        , android.widget.TextView productPriceName
        , android.widget.ImageView qtyIncIV
        , android.widget.TextView qtyTV
        , android.widget.TextView stockTV
        , android.view.View divider
        , androidx.recyclerview.widget.RecyclerView unitList
        , android.widget.TextView remarkTV
        , android.widget.TextView productDiscountName
        , android.widget.TextView discountTV
        , android.widget.TextView taxName
        , android.widget.TextView taxRateName
        , android.widget.TextView taxAmountName
        , android.widget.TextView taxTV
        , android.widget.TextView amountTV
        , android.widget.TextView subtotalTV
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.TextView codeTV
        , android.widget.TextView barcodeTV
        , android.widget.TextView totalTV
        , android.widget.TextView dateTV
        , android.widget.TextView skuRemarkName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameTV = nameTV;
        this.unitLayout = unitLayout;
        this.unitTV = unitTV;
        this.rootLayout = rootLayout;
        this.priceTV = priceTV;
        this.qtyTV = qtyTV;
        this.stockTV = stockTV;
        this.divider = divider;
        this.unitList = unitList;
        this.remarkTV = remarkTV;
        this.discountTV = discountTV;
        this.taxTV = taxTV;
        this.amountTV = amountTV;
        this.subtotalTV = subtotalTV;
        this.scrollView = scrollView;
        this.codeTV = codeTV;
        this.barcodeTV = barcodeTV;
        this.totalTV = totalTV;
        this.dateTV = dateTV;
    }
    /**
     * Storing the product, unit picker and position is left to the subclass. getUnitPicker returns
     * mUnitPicker, which is null until it is assigned.
     */
    public abstract void setProduct(com.welbelor.jdxs.bean.bill.product.BillProduct Product);
    public abstract void setUnitPicker(app.bill2.SkuAdapter UnitPicker);
    public app.bill2.SkuAdapter getUnitPicker() {
        return mUnitPicker;
    }
    public abstract void setPosition(int Position);
}
