/*
 * Abstract binding for an OweProductBean row. It keeps the root layout, icon, title and count
 * views as public fields, and leaves the setters for the product and its IndexedItemCallback to a
 * concrete subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.bean.client.sale.OweProductBean;
import app.listener.IndexedItemCallback;

public abstract class OweProductItemBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final ImageView iconView;

    public final TextView titleView;

    public final TextView countView;

    @Bindable
    protected IndexedItemCallback<OweProductBean> handler;

    @Bindable
    protected OweProductBean product;

    protected OweProductItemBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout, ImageView iconView, TextView titleView, LinearLayout priceLayout, LinearLayout countLayout, TextView countView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.countView = countView;
    }

    /**
     * Both setters accept null; the protected fields they assign are read by the subclass when it
     * rebinds the row.
     */
    public abstract void setHandler(@Nullable IndexedItemCallback<OweProductBean> Handler);


    public abstract void setProduct(@Nullable OweProductBean Product);

}
