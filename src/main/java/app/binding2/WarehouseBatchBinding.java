/*
 * Abstract binding for a warehouse product batch layout. It exposes headers, a count, a batch
 * RecyclerView, amount and total texts as public fields. A subclass implements the setters for the
 * editable flag and the WarehouseProductDetailBatchItem and keeps them in the protected fields,
 * next to an IndexedItemCallback for the batch items.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.IndexedItemCallback;
import com.welbelor.jdxs.bean.warehouse.product.WarehouseProductDetailBatchItem;

public abstract class WarehouseBatchBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView countText;
    @NonNull
    public final LinearLayout listLayout;
    @NonNull
    public final RecyclerView batchList;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView totalText;

    protected boolean editable;
    protected WarehouseProductDetailBatchItem batchItem;
    /**
     * This class declares no setter for batchListener.
     */
    protected IndexedItemCallback<WarehouseProductDetailBatchItem> batchListener;

    /**
     * Only nine of the fifteen views passed in are stored; footerTopLayout, subTitleText,
     * amountSuffixView, bottomLayout and currencyView are not kept.
     */
    protected WarehouseBatchBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout headerLayout,
            LinearLayout footerTopLayout, TextView titleText, ConstraintLayout contentLayout, TextView nameText, TextView subTitleText,
            LinearLayout listLayout, RecyclerView batchList, TextView amountText, TextView amountSuffixView, LinearLayout footerLayout,
            NestedScrollView bottomLayout, TextView totalText, TextView currencyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        // countText holds the view passed as nameText.
        this.countText = nameText;
        this.listLayout = listLayout;
        this.batchList = batchList;
        this.amountText = amountText;
        this.footerLayout = footerLayout;
        this.totalText = totalText;
    }

    /**
     * Takes a primitive boolean, so there is no null case; setBatchItem() accepts null.
     */
    public abstract void setEditable(boolean editable);

    public abstract void setBatchItem(@Nullable WarehouseProductDetailBatchItem batchItem);
}
