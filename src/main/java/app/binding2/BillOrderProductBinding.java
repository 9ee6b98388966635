/*
 * Abstract binding for a product row in a bill order list. It exposes the row's root layout, name,
 * price and image views as public fields, and declares setters for the bound BillOrderProductBean
 * and its IndexedItemCallback.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.bean.bill.order.BillOrderProductBean;
import app.listener.IndexedItemCallback;

public abstract class BillOrderProductBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final TextView nameView;

    public final TextView priceView;

    public final ImageView imageView;

    @Bindable
    protected IndexedItemCallback<BillOrderProductBean> handler;

    @Bindable
    protected BillOrderProductBean product;

    protected BillOrderProductBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout, TextView nameView, TextView skuView, TextView priceView, ImageView imageView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.nameView = nameView;
        this.priceView = priceView;
        this.imageView = imageView;
    }

    /**
     * A concrete subclass implements both setters. They accept null, and the fields they assign
     * are protected so that subclass can read them when rebinding.
     */
    public abstract void setHandler(@Nullable IndexedItemCallback<BillOrderProductBean> Handler);


    public abstract void setProduct(@Nullable BillOrderProductBean Product);

}
