/*
 * Binds one batch row. It copies a BatchBean's batch number, customer, dates, quantity and sku and
 * stock texts into the row's views, shows either the scroll view and bottom layout or the footer
 * depending on the selected flag, and sends taps on five areas to an IndexedItemCallback. Each
 * setter stores its value, sets its bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the object lock and updates only the views whose inputs
 * changed. Click listeners are attached only on a full rebind, and each tap reads the callback and
 * batch at tap time.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.bill.product.BillSkuAdapter;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.product.BatchBean;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.click.PositionClickListener;
import app.listener.IndexedItemCallback;
import app.util.DecimalMath;
public class BatchItemBinding4 extends ProductBatchBinding implements PositionClickListener.OnItemClickListener {

    /**
     * No other layouts are included in this row, so mapBindings is given null for includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no binding expression are placed at slots 14 to 18 of the
        // bindings array. The tagged views fill slots 0 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.batchNoLL, 14);
        sViewsWithIds.put(R.id.customerTitleTV, 15);
        sViewsWithIds.put(R.id.makeDateTitleTV, 16);
        sViewsWithIds.put(R.id.validDateTitleTV, 17);
        sViewsWithIds.put(R.id.listRV, 18);
    }

    /**
     * skuTitleTV (slot 12) receives batch.skuTitle and stockShowTV (slot 7) receives
     * batch.stockShow in executeBindings.
     */
    private final TextView skuTitleTV;
    private final TextView stockShowTV;
    /**
     * There is one PositionClickListener per clickable area, each built with its own number so
     * onItemClick can tell the areas apart. They are created once in the constructor and reused on
     * every rebind.
     */
    private final View.OnClickListener skuTitleClickListener;
    private final View.OnClickListener deleteClickListener;
    private final View.OnClickListener skuClickListener;
    private final View.OnClickListener addClickListener;
    private final View.OnClickListener batchClickListener;
    // 1: selected, 2: batchCallback, 8: batch, 16: listeners
    private long mDirtyFlags;

    public BatchItemBinding4(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns a 19-slot array. The private constructor
        // casts that array into the superclass fields, so the slot numbers must match the layout's
        // tags and sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private BatchItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[10]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[14]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[15]
                , (ImageView) bindings[8]
                , (RecyclerView) bindings[18]
                , (TextView) bindings[4]
                , (TextView) bindings[16]
                , (EditText) bindings[9]
                , (LinearLayout) bindings[6]
                , (NestedScrollView) bindings[13]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[5]
                , (TextView) bindings[17]
        );
        mDirtyFlags = -1L;
        // Clearing the tags after mapping frees each view's tag for normal use. setRootTag then
        // stores this binding on the root.
        iconView.setTag(null);
        container.setTag(null);
        titleView.setTag(null);
        rootLayout.setTag(null);
        priceView.setTag(null);
        deleteView.setTag(null);
        countView.setTag(null);
        skuTitleTV = (TextView) bindings[12];
        skuTitleTV.setTag(null);
        stockShowTV = (TextView) bindings[7];
        stockShowTV.setTag(null);
        inputView.setTag(null);
        footerLayout.setTag(null);
        scrollView.setTag(null);
        bottomLayout.setTag(null);
        totalView.setTag(null);
        setRootTag(root);
        // listeners
        skuTitleClickListener = new PositionClickListener(this, 4);
        deleteClickListener = new PositionClickListener(this, 2);
        skuClickListener = new PositionClickListener(this, 5);
        addClickListener = new PositionClickListener(this, 3);
        batchClickListener = new PositionClickListener(this, 1);
        // invalidateAll sets mDirtyFlags to bit 16 alone, so the first pass attaches the
        // listeners. Row texts and visibilities follow once setBatch and setSelected add their
        // bits.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // sets its bit again for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean _selected = mSelected;
        double batchQuantity = 0.0;
        BatchBean batch = this.mBatch;
        int footerLayoutVisibility = 0;
        int scrollViewVisibility;

        // 17 = 1 | 16, so this runs when selected changed or on a full rebind. Example: selected
        // true gives scrollViewVisibility 0 (VISIBLE) and footer 8 (GONE); false gives scroll 8
        // and footer 0.
        if ((dirtyFlags & 17) != 0) {
            dirtyFlags |= _selected ? 64 : 32;
            boolean f_selected = !_selected;
            // the sku views are only shown while selected, the footer only while not
            scrollViewVisibility = _selected ? 0 : 8;
            dirtyFlags |= f_selected ? 256 : 128;
            if (!f_selected) footerLayoutVisibility = 8;
        } else {
            // The visibility values are applied only under the same 17 mask, so this default never
            // reaches a view.
            scrollViewVisibility = 0;
        }

        java.lang.String stockInfoStockShowSkuTitle = null;
        java.lang.String batchMakeInfoDate = null;
        java.lang.String batchCustomerName = null;
        java.lang.String stockInfoStockShow = null;
        java.lang.String batchBatchNo = null;
        java.lang.String batchValidDate = null;
        String flags = null;

        // 24 = 8 | 16, so this runs when the batch changed or on a full rebind. A null batch
        // leaves every text null and the quantity at 0.0. That quantity is still formatted, so
        // inputView shows a formatted zero rather than nothing.
        if ((dirtyFlags & 24) != 0) {
            if (batch != null) {
                stockInfoStockShow = batch.stockShow;
                batchCustomerName = batch.getCustomerName();
                stockInfoStockShowSkuTitle = batch.skuTitle;
                batchValidDate = batch.getValidDate();
                batchQuantity = batch.getQuantity();
                batchBatchNo = batch.getBatchNo();
                batchMakeInfoDate = batch.getProduceDate();
            }
            flags = DecimalMath.formatQuantity(batchQuantity);
        }
        // Only invalidateAll sets bit 16, so listeners are attached once per full rebind and not
        // on every batch change.
        if ((dirtyFlags & 16) != 0) {
            iconView.setOnClickListener(addClickListener);
            container.setOnClickListener(batchClickListener);
            deleteView.setOnClickListener(deleteClickListener);
            scrollView.setOnClickListener(skuClickListener);
            bottomLayout.setOnClickListener(skuTitleClickListener);
        }
        // The view mapping: titleView gets the batch number, priceView the customer, countView the
        // production date, inputView the quantity and totalView the valid date.
        if ((dirtyFlags & 24) != 0) {
            TextViewBindingAdapter.setText(titleView, batchBatchNo);
            TextViewBindingAdapter.setText(priceView, batchCustomerName);
            TextViewBindingAdapter.setText(countView, batchMakeInfoDate);
            TextViewBindingAdapter.setText(skuTitleTV, stockInfoStockShowSkuTitle);
            TextViewBindingAdapter.setText(stockShowTV, stockInfoStockShow);
            TextViewBindingAdapter.setText(inputView, flags);
            TextViewBindingAdapter.setText(totalView, batchValidDate);
        }
        if ((dirtyFlags & 17) != 0) {
            footerLayout.setVisibility(footerLayoutVisibility);
            scrollView.setVisibility(scrollViewVisibility);
            bottomLayout.setVisibility(scrollViewVisibility);
        }
    }


    /**
     * Each case reads mBatchCallback and mBatch when the tap happens, so it reports whichever
     * batch is bound at that moment. The R.id passed tells the callback which area was tapped. If
     * no callback is set, the tap is ignored.
     */
    @Override
    public final void onItemClick(int viewId, View view) {
        switch (viewId) {
            case 1: {
                // batchCallback != null
                boolean batchCallbackJavaLangObjectNull = (mBatchCallback) != (null);
                BatchBean batchCallbackBatch = mBatch;

                if (batchCallbackJavaLangObjectNull) {
                    mBatchCallback.onIndexedItem(R.id.batchLL, batchCallbackBatch);
                }
                break;
            }
            case 2: {
                // batchCallback != null
                boolean batchCallbackJavaLangObjectNull1 = (mBatchCallback) != (null);
                BatchBean batchCallbackBatch1 = mBatch;

                if (batchCallbackJavaLangObjectNull1) {
                    mBatchCallback.onIndexedItem(R.id.deleteIV, batchCallbackBatch1);
                }
                break;
            }
            case 3: {
                // batchCallback != null
                boolean batchCallbackJavaLangObjectNull2 = (mBatchCallback) != (null);
                BatchBean batchCallbackBatch2 = mBatch;

                if (batchCallbackJavaLangObjectNull2) {
                    mBatchCallback.onIndexedItem(R.id.addIV, batchCallbackBatch2);
                }
                break;
            }
            case 4: {
                // batchCallback != null
                boolean batchCallbackJavaLangObjectNull3 = (mBatchCallback) != (null);
                BatchBean batchCallbackBatch3 = mBatch;

                if (batchCallbackJavaLangObjectNull3) {
                    mBatchCallback.onIndexedItem(R.id.skuTitleLL, batchCallbackBatch3);
                }
                break;
            }
            case 5: {
                // batchCallback != null
                boolean batchCallbackJavaLangObjectNull4 = (mBatchCallback) != (null);
                BatchBean batchCallbackBatch4 = mBatch;

                if (batchCallbackJavaLangObjectNull4) {
                    mBatchCallback.onIndexedItem(R.id.skuNS, batchCallbackBatch4);
                }
                break;
            }
        }
    }

    /**
     * This replaces the pending bits rather than adding to them, leaving only the listener bit.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    /**
     * A binding is pending while any bit remains in mDirtyFlags. This row has no included layouts
     * to check as well.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the batch before setting bit 8, then notifies property observers and schedules
     * executeBindings, which rewrites all seven texts.
     */
    @Override
    public void setBatch(BatchBean Batch) {
        this.mBatch = Batch;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }


    /**
     * Bit 2 is not part of any mask in executeBindings. The callback is read only at tap time, in
     * onItemClick.
     */
    @Override
    public void setBatchCallback(IndexedItemCallback<BatchBean> BatchCallback) {
        this.mBatchCallback = BatchCallback;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }


    /**
     * Bit 1 makes executeBindings recompute the three visibilities on the next pass.
     */
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }


    @Override
    public void setStockInfo(BillSkuAdapter StockInfo) {
        this.mStockInfo = StockInfo;
    }


}
