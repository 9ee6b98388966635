/*
 * Binds one BatchBean of a product to a row. The row has icon, title, price, count and total
 * views, a delete icon and a quantity input, with a RecyclerView inside a NestedScrollView and
 * container, footer and bottom layouts. A BillSkuAdapter holding stock information, the batch, a
 * selected flag and an IndexedItemCallback of BatchBean come in through abstract setters and are
 * stored in protected fields. getStockInfo returns the stored stock information, or null before
 * any is stored.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.bill.product.BillSkuAdapter;
import com.welbelor.jdxs.bean.bill.product.BatchBean;
import app.listener.IndexedItemCallback;

public abstract class ProductBatchBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final ImageView deleteView;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView countView;
    @NonNull
    public final EditText inputView;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TextView totalView;

    /**
     * The ViewDataBinding constructor runs first with the component, root and local field count;
     * the exposed views are then copied into final fields in parameter order.
     */
    protected ProductBatchBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull ImageView iconView, @NonNull LinearLayout container, @NonNull LinearLayout counter, @NonNull TextView titleView, @NonNull ConstraintLayout rootLayout, @NonNull TextView priceView, @NonNull TextView remain, @NonNull ImageView deleteView, @NonNull RecyclerView listView, @NonNull TextView countView, @NonNull TextView operation, @NonNull EditText inputView, @NonNull LinearLayout footerLayout, @NonNull NestedScrollView scrollView, @NonNull LinearLayout bottomLayout, @NonNull TextView totalView, @NonNull TextView finalAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.container = container;
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.priceView = priceView;
        this.deleteView = deleteView;
        this.listView = listView;
        this.countView = countView;
        this.inputView = inputView;
        this.footerLayout = footerLayout;
        this.scrollView = scrollView;
        this.bottomLayout = bottomLayout;
        this.totalView = totalView;
    }

    public abstract void setStockInfo(@Nullable BillSkuAdapter stockInfo);

    /**
     * A plain read of mStockInfo with no copy, so callers get the same BillSkuAdapter instance
     * that was stored.
     */
    @Nullable
    public BillSkuAdapter getStockInfo() {
        return mStockInfo;
    }

    public abstract void setBatch(@Nullable BatchBean batch);

    public abstract void setSelected(boolean selected);

    public abstract void setBatchCallback(@Nullable IndexedItemCallback<BatchBean> batchCallback);

    protected BillSkuAdapter mStockInfo;

    protected BatchBean mBatch;

    /**
     * A primitive boolean, so it reads false before any value is stored; the object fields start
     * null.
     */
    protected boolean mSelected;

    protected IndexedItemCallback<BatchBean> mBatchCallback;

}
