/*
 * Abstract data binding base for a bill product row with a nested SKU list, holding thirteen view
 * references, among them an items RecyclerView inside a NestedScrollView. Four bindable values
 * feed it: a presenter adapter, the BillProduct, an indexed list callback for products and an
 * editable flag. A subclass calls the constructor with views in a fixed positional order and
 * implements the four abstract setters. Of the bound values, only the presenter can be read back,
 * through getPresenter.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import telvonia.TelvoNiaSkuAdapter;
import app.listener.IndexedItemCallback;

import com.welbelor.jdxs.bean.bill.product.BillProduct;

public abstract class BillProductBinding3 extends ViewDataBinding {
    @Nullable
    public final TextView nameView;
    @Nullable
    public final ConstraintLayout rootLayout;
    @Nullable
    public final TextView priceView;
    @Nullable
    public final LinearLayout actionLayout;
    @Nullable
    public final RecyclerView itemsRecycler;
    @Nullable
    public final TextView quantityView;
    @Nullable
    public final TextView totalView;
    @Nullable
    public final NestedScrollView scrollView;
    @Nullable
    public final LinearLayout footerLayout;
    @Nullable
    public final TextView discountView;
    @Nullable
    public final ImageView imageView;
    @Nullable
    public final TextView unitView;
    @Nullable
    public final TextView stockView;
    /**
     * The presenter has a different adapter type from the one used by the bill edit binding, so
     * the two bindings cannot share a presenter instance.
     */
    @Bindable
    protected TelvoNiaSkuAdapter mPresenter;
    @Bindable
    protected BillProduct mProduct;
    @Bindable
    protected IndexedItemCallback<BillProduct> mProductList;
    @Bindable
    protected boolean mEditable;

    /**
     * Eighteen view parameters arrive by position and thirteen are kept as fields; matching is by
     * position only, so a caller must keep this exact order.
     */
    protected BillProductBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout unused3, TextView nameView, ConstraintLayout rootLayout, TextView priceView
        , TextView unused, LinearLayout actionLayout, RecyclerView itemsRecycler, TextView quantityView
        , TextView unused2, TextView totalView, NestedScrollView scrollView, LinearLayout footerLayout
        , TextView discountView, ImageView imageView, TextView unitView, TextView stockView
        , TextView unused1) {
        // Superclass initialisation comes first, then each kept view is stored once in its final
        // field.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.rootLayout = rootLayout;
        this.priceView = priceView;
        this.actionLayout = actionLayout;
        this.itemsRecycler = itemsRecycler;
        this.quantityView = quantityView;
        this.totalView = totalView;
        this.scrollView = scrollView;
        this.footerLayout = footerLayout;
        this.discountView = discountView;
        this.imageView = imageView;
        this.unitView = unitView;
        this.stockView = stockView;
    }

    public abstract void setPresenter(@Nullable TelvoNiaSkuAdapter Presenter);
    /**
     * Returns the presenter exactly as the subclass stored it, or null if none has been set.
     */
    @Nullable
    public TelvoNiaSkuAdapter getPresenter() {
        return mPresenter;
    }

    public abstract void setProduct(@Nullable BillProduct Product);

    public abstract void setProductList(@Nullable IndexedItemCallback<BillProduct> ProductList);

    /**
     * The editable flag is a plain boolean with no default applied here beyond false.
     */
    public abstract void setEditable(boolean Editable);
}
