/*
 * Abstract binding for a bill product card. It keeps fifteen views as public fields, including a
 * RecyclerView inside a NestedScrollView and text views for title, price, quantity, amount,
 * discount, tax, unit, code, name, remark and total. Its bindable properties are the BillProduct,
 * its list position, a SkuAdapter and an IndexedItemCallback handler. The setters for product,
 * position and adapter are abstract and are implemented by a subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.bill2.SkuAdapter;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import app.listener.IndexedItemCallback;

public abstract class BillProductBinding5 extends ViewDataBinding {

    public final TextView titleView;

    public final ConstraintLayout rootLayout;

    public final TextView priceView;

    public final TextView quantityView;

    public final View divider;

    public final RecyclerView listView;

    public final TextView amountView;

    public final TextView discountView;

    public final TextView taxView;

    public final TextView unitView;

    public final TextView codeView;

    public final NestedScrollView scrollView;

    public final TextView nameView;

    public final TextView remarkView;

    public final TextView totalView;

    @Bindable
    protected IndexedItemCallback<BillProduct> handler;

    /**
     * productSpec is the only property with a public getter here, so callers can retrieve the
     * adapter that was passed to setProductSpec.
     */
    @Bindable
    protected SkuAdapter productSpec;

    @Bindable
    protected BillProduct product;

    /**
     * A primitive int, so it reads 0 until setPosition is called.
     */
    @Bindable
    protected int position;

    protected BillProductBinding5(Object bindingComponent, View root, int localFieldCount
            , TextView titleView, ConstraintLayout rootLayout, ImageView imageView, TextView priceView, TextView quantityView, View divider, RecyclerView listView, TextView amountView, TextView discountView, TextView specView, TextView sizeView
            , TextView taxView, TextView unitView, TextView codeView, NestedScrollView scrollView, TextView nameView, TextView remarkView
            , TextView totalView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.priceView = priceView;
        this.quantityView = quantityView;
        this.divider = divider;
        this.listView = listView;
        this.amountView = amountView;
        this.discountView = discountView;
        this.taxView = taxView;
        this.unitView = unitView;
        this.codeView = codeView;
        this.scrollView = scrollView;
        this.nameView = nameView;
        this.remarkView = remarkView;
        this.totalView = totalView;
    }

    public SkuAdapter getProductSpec() {
        return productSpec;
    }

    public abstract void setProductSpec(@Nullable SkuAdapter ProductSpec);


    public abstract void setProduct(@Nullable BillProduct Product);


    /**
     * Takes a plain int, so unlike the other setters it has no null case.
     */
    public abstract void setPosition(int Position);

}
