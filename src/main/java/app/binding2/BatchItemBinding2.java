/*
 * Abstract binding for a batch row in a bill product list. Its subclass passes the row's views to
 * the constructor, which keeps six of them as public fields so callers can reach them directly.
 * The bound BatchBean item and its IndexedItemCallback handler are set through abstract setters
 * that a concrete subclass implements.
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

import com.welbelor.jdxs.bean.bill.product.BatchBean;
import app.listener.IndexedItemCallback;

public abstract class BatchItemBinding2 extends ViewDataBinding {

    public final TextView titleView;

    public final ConstraintLayout rootLayout;

    public final TextView priceView;

    public final TextView quantityView;

    public final ImageView iconView;

    public final TextView countView;

    /**
     * The bindable fields are protected so the implementing subclass can read them when it
     * rebinds; outside code assigns them through setItem and setHandler.
     */
    @Bindable
    protected BatchBean item;

    @Bindable
    protected IndexedItemCallback<BatchBean> handler;

    protected BatchItemBinding2(Object bindingComponent, View root, int localFieldCount
            , LinearLayout nameLayout, LinearLayout costLayout, TextView titleView, ConstraintLayout rootLayout, TextView priceView, TextView rateView, TextView quantityView, TextView stockView
            , ImageView iconView, TextView countView, TextView discountView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.priceView = priceView;
        this.quantityView = quantityView;
        this.iconView = iconView;
        this.countView = countView;
    }

    public abstract void setItem(@Nullable BatchBean Item);


    public abstract void setHandler(@Nullable IndexedItemCallback<BatchBean> Handler);

}
