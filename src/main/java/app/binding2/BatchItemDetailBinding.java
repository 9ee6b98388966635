/*
 * Concrete binding for a warehouse batch detail row. It copies a WarehouseProductDetailBatchItem's
 * batch number, customer name, produce date and valid date into four inherited text views, and
 * shows or hides listLayout from the editable flag. Setters mark bits in dirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the object's lock and refreshes
 * only the views whose inputs changed. Clicks on contentLayout reach onItemClick, which hands the
 * current item to batchListener.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding.TextViewBindings;
import app.ui.click.PositionClickListener;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.warehouse.product.WarehouseProductDetailBatchItem;
import app.listener.IndexedItemCallback;

public class BatchItemDetailBinding extends WarehouseBatchBinding implements PositionClickListener.OnItemClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps the ids of views that carry no binding expression to slots 8 to 13 of the array that
     * mapBindings fills. Slots 0 to 7 hold the tagged views, making 14 slots in all.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.batchNoLL, 8);

        viewIdMap.put(R.id.customerTitleTV, 9);

        viewIdMap.put(R.id.makeDateTitleTV, 10);

        viewIdMap.put(R.id.validDateTitleTV, 11);

        viewIdMap.put(R.id.skuNS, 12);

        viewIdMap.put(R.id.listRV, 13);

    }

    private final View.OnClickListener clickListener;

    /**
     * Bit 0x1 marks batchItem, 0x8 marks editable and 0x10 requests a full rebind. Starting at -1
     * makes hasPendingBindings report true until the constructor's invalidateAll replaces it with
     * 0x10.
     */
    private long dirtyFlags = -1;

    public BatchItemDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewIdMap));
    }

    private BatchItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 0

                , (LinearLayout) bindings[1]

                , (LinearLayout) bindings[8]

                , (TextView) bindings[2]

                , (ConstraintLayout) bindings[0]

                , (TextView) bindings[3]

                , (TextView) bindings[9]

                , (LinearLayout) bindings[7]

                , (RecyclerView) bindings[13]

                , (TextView) bindings[4]

                , (TextView) bindings[10]

                , (LinearLayout) bindings[6]

                , (NestedScrollView) bindings[12]

                , (TextView) bindings[5]

                , (TextView) bindings[11]

        );
        // Once mapBindings has found the tagged views, their layout tags have served their
        // purpose, so each one is reset to null.
        this.listLayout.setTag(null);
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        this.countText.setTag(null);
        this.headerLayout.setTag(null);
        this.amountText.setTag(null);
        this.footerLayout.setTag(null);
        this.totalText.setTag(null);

        setRootTag(root);

        // Built once here; a full rebind attaches this same instance to contentLayout.
        clickListener = new PositionClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned, not ORed. 0x10 alone is enough because every mask tested in
            // executeBindings (0x11, 0x18, 0x10) includes it.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setBatchItem(@Nullable WarehouseProductDetailBatchItem BatchItem) {
        this.batchItem = BatchItem;
        synchronized (this) {
            // The flag is set before requestRebind so the pending bind refreshes the four text
            // views. The lock keeps the read-and-clear in executeBindings from losing this bit.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setEditable(boolean editable) {
        this.editable = editable;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override

    public final void onItemClick(final int position, @Nullable final View view) {

        // Both fields are read at click time, so the callback gets whatever item and listener are
        // set at that moment, and the item may be null. R.id.constraint is passed as the index
        // argument.
        final WarehouseProductDetailBatchItem BatchItem = this.batchItem;

        final IndexedItemCallback<WarehouseProductDetailBatchItem> batchListener = this.batchListener;

        if ((batchListener != null)) {

            batchListener.onIndexedItem(R.id.constraint, BatchItem);

        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed under the lock. A setter that runs during the bind
            // therefore marks a new pending rebind instead of being wiped out.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        WarehouseProductDetailBatchItem batchItem = this.batchItem;

        boolean editable = this.editable;

        int batchItemViewVisibility = 0;

        String batchItemBatchNo = null;

        String batchItemValidDate = null;

        String batchItemProduceDate = null;

        String batchItemCustomerName = null;

        // Runs when batchItem changed (0x1) or on a full rebind (0x10). With a null item the four
        // strings stay null, and the text views are given null.
        if ((dirtyFlags & 0x11L) != 0) {

            if (batchItem != null) {


                batchItemBatchNo = batchItem.batchNo;


                batchItemValidDate = batchItem.validDate;


                batchItemProduceDate = batchItem.produceDate;


                batchItemCustomerName = batchItem.customerName;
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {


            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= editable ? 64L : 32L;
            }


            // Gives View.VISIBLE (0) when editable and View.GONE (8) otherwise. For example,
            // setEditable(false) sets 0x8, so listLayout becomes GONE on the next bind.
            batchItemViewVisibility = editable ? 0 : 8;
        }
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindings.setTextIfChanged(this.titleText, batchItemBatchNo);

            TextViewBindings.setTextIfChanged(this.countText, batchItemCustomerName);

            TextViewBindings.setTextIfChanged(this.amountText, batchItemProduceDate);

            TextViewBindings.setTextIfChanged(this.totalText, batchItemValidDate);
        }

        if ((dirtyFlags & 0x18L) != 0) {

            this.listLayout.setVisibility(batchItemViewVisibility);
        }
        // The listener is attached only on a full rebind, since it never changes after
        // construction.
        if ((dirtyFlags & 0x10L) != 0) {

            this.contentLayout.setOnClickListener(clickListener);
        }
    }
}
