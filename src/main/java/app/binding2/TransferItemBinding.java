package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.listener.ValueHolder;

import com.welbelor.jdxs.bean.transfer.TransferBean;

/**
 * Transfer row binding. quantityText is exposed under the name titleView.
 */
public abstract class TransferItemBinding extends ViewDataBinding {

    public final TextView titleView;

    public final ConstraintLayout rootLayout;

    protected ValueHolder<TransferBean> transferItemHolder;

    protected TransferBean transferItem;


    /**
     * layoutTop, priceInfo3Layout and priceOutLayout are accepted but not stored.
     */
    protected TransferItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView quantityText, ConstraintLayout contentLayout, LinearLayout layoutTop
        , LinearLayout priceInfo3Layout, LinearLayout priceOutLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = quantityText;
        this.rootLayout = contentLayout;
    }

    public abstract void setTransferItemHolder(ValueHolder<TransferBean> transferItemHolder);

    public abstract void setTransferItem(TransferBean transferItem);

}
