/*
 * Exposes a title view and root layout of a transfer item. Abstract setters let a concrete
 * subclass store the TransferBean and an IndexedItemCallback typed for it.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;


import com.welbelor.jdxs.bean.transfer.TransferBean;

import app.listener.IndexedItemCallback;
public abstract class TransferItemBinding extends ViewDataBinding {

    public final TextView titleView;

    public final ConstraintLayout rootLayout;

    protected IndexedItemCallback<TransferBean> transferItemHolder;

    protected TransferBean transferItem;


    /**
     * quantityText is exposed as titleView and contentLayout as rootLayout. The argument order
     * must match what subclasses pass.
     */
    protected TransferItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView quantityText, ConstraintLayout contentLayout, LinearLayout layoutTop
        , LinearLayout priceInfo3Layout, LinearLayout priceOutLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = quantityText;
        this.rootLayout = contentLayout;
    }

    public abstract void setTransferItemHolder(IndexedItemCallback<TransferBean> transferItemHolder);

    public abstract void setTransferItem(TransferBean transferItem);

}
