/*
 * Binds a stock batch record to a card showing the batch number, the customer, the dates, the
 * quantity, the stock, their signed difference and a per-SKU margin section. setBatch sets a dirty
 * bit and requests a rebind. executeBindings takes and clears the bits under the lock and reads
 * everything from the batch in one pass. It then works out visibilities, the difference text and
 * its color, and writes all views together. Whether the card shows at all comes from the batch's
 * own isSelected flag: when that flag is false the root is set to GONE.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.product.BatchBean;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import java.util.List;

import ui.binding.TextViewBindings;
import inventory.SkuAdapter;
import app.util.DecimalMath;

public class BatchItemBinding extends BatchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views mapped into slots 14 to 19 of the 20-slot binding array.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lineLL, 14);
        sViewsWithIds.put(R.id.batchNoLL, 15);
        sViewsWithIds.put(R.id.customerTitleTV, 16);
        sViewsWithIds.put(R.id.makeDateTitleTV, 17);
        sViewsWithIds.put(R.id.validDateTitleTV, 18);
        sViewsWithIds.put(R.id.skuNS, 19);
    }

    // views
    private final android.widget.TextView differenceTV;
    private final android.widget.LinearLayout skuLL;
    private final android.widget.TextView skuTitleTV;
    private final android.widget.LinearLayout skuMarginLL;
    private final android.widget.LinearLayout noSkuLL;
    private final android.widget.TextView stockTV;
    private final android.widget.TextView quantityTV;
    // dirty flag
    private long mDirtyFlags = -1L;

    public BatchItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private BatchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views passed up are held by the base class; slots 6 to 12 are cast and kept in this
        // class instead.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[16]
                , (android.view.View) bindings[14]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[17]
                , (androidx.core.widget.NestedScrollView) bindings[19]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[18]
        );
        this.batchRoot.setTag(null);
        this.batchNameText.setTag(null);
        this.batchContainer.setTag(null);
        this.batchCodeText.setTag(null);
        this.batchList.setTag(null);
        this.batchQtyText.setTag(null);
        this.differenceTV = (android.widget.TextView) bindings[10];
        this.differenceTV.setTag(null);
        this.skuLL = (android.widget.LinearLayout) bindings[11];
        this.skuLL.setTag(null);
        this.skuTitleTV = (android.widget.TextView) bindings[12];
        this.skuTitleTV.setTag(null);
        this.skuMarginLL = (android.widget.LinearLayout) bindings[6];
        this.skuMarginLL.setTag(null);
        this.noSkuLL = (android.widget.LinearLayout) bindings[7];
        this.noSkuLL.setTag(null);
        this.stockTV = (android.widget.TextView) bindings[8];
        this.stockTV.setTag(null);
        this.quantityTV = (android.widget.TextView) bindings[9];
        this.quantityTV.setTag(null);
        this.batchDateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSelectionState(SkuAdapter SelectionState) {
        // The value is only stored: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads it.
        this.selectionState = SelectionState;
    }

    @Override
    public void setBatch(BatchBean Batch) {
        this.batch = Batch;
        synchronized (this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass rewrites every view from this
            // batch.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BatchBean batch = this.batch;
        java.lang.String batchSkuTitle = null;
        java.lang.String formatQuantityQuantity = null;
        java.lang.String formatQuantityStock = null;
        java.lang.String batchBatchNo = null;
        java.lang.String batchValidDate = null;
        java.lang.String batchCustomerName = null;
        List<SkuEntity> batchSkuMarginStockList = null;
        java.lang.String batchProduceDate = null;
        java.lang.String differenceText = null;
        boolean differenceZero = false;
        boolean differencePositive = false;
        int selectedVisibility = 0;
        int skuVisibility = 0;
        int noSkuVisibility = 0;
        // Either a batch change or a full rebind recomputes everything; no view is updated on its
        // own.
        long a1 = dirtyFlags & 0x6L;
        if (a1 != 0) {
            double batchQuantity = 0.0;
            double batchStock = 0.0;
            boolean batchIsSelected = false;
            // A null batch leaves quantity and stock at 0, isSelected false and the list null. The
            // card is then hidden, the no-SKU hint is marked visible and the difference is 0.
            if (batch != null) {
                batchSkuTitle = batch.skuTitle;
                batchIsSelected = batch.isSelected;
                batchBatchNo = batch.getBatchNo();
                batchCustomerName = batch.getCustomerName();
                batchValidDate = batch.getValidDate();
                batchQuantity = batch.getQuantity();
                batchSkuMarginStockList = batch.getSkuMarginStockList();
                batchStock = batch.getStock();
                batchProduceDate = batch.getProduceDate();
            }
            selectedVisibility = batchIsSelected ? View.VISIBLE : View.GONE;
            formatQuantityQuantity = DecimalMath.formatQuantity(batchQuantity);
            // Quantity minus stock. Quantity 12 and stock 9 give 3, shown as "+" before the
            // formatted 3, in red. Quantity 9 and stock 12 give -3, in green, with no plus added.
            // Equal values give 0 in the plain text color.
            double difference = batchQuantity - batchStock;
            formatQuantityStock = DecimalMath.formatQuantity(batchStock);
            // the margin list views show when a list is present, the empty hint otherwise
            noSkuVisibility = batchSkuMarginStockList == null ? View.VISIBLE : View.GONE;
            // A list that is empty but not null still counts as present, so the list views show
            // and the hint stays hidden.
            skuVisibility = batchSkuMarginStockList != null ? View.VISIBLE : View.GONE;
            // Zero means exactly 0.0; any other value, however small, takes the red or the green
            // color.
            differenceZero = difference == 0.0;
            differencePositive = difference > 0.0;
            differenceText = (differencePositive ? "+" : "") + DecimalMath.formatQuantity(difference);
        }
        int differenceTVColor = 0;
        if (a1 != 0) {
            // The color is resolved through the difference view's context on every pass the mask
            // allows, using the sign worked out above.
            differenceTVColor = differenceZero
                    ? getColorFromResource(differenceTV, R.color.text)
                    : getColorFromResource(differenceTV, differencePositive ? R.color.text_red : R.color.text_green);
        }
        if (a1 != 0) {
            // The text views don't all show what their names suggest: batchNameText shows the
            // batch number, batchCodeText the customer, batchQtyText the produce date and
            // batchDateText the valid date.
            this.batchRoot.setVisibility(selectedVisibility);
            TextViewBindings.setTextIfChanged(this.batchNameText, batchBatchNo);
            TextViewBindings.setTextIfChanged(this.batchCodeText, batchCustomerName);
            this.batchList.setVisibility(skuVisibility);
            TextViewBindings.setTextIfChanged(this.batchQtyText, batchProduceDate);
            TextViewBindings.setTextIfChanged(this.differenceTV, differenceText);
            this.differenceTV.setTextColor(differenceTVColor);
            this.skuLL.setVisibility(skuVisibility);
            TextViewBindings.setTextIfChanged(this.skuTitleTV, batchSkuTitle);
            this.skuMarginLL.setVisibility(skuVisibility);
            this.noSkuLL.setVisibility(noSkuVisibility);
            TextViewBindings.setTextIfChanged(this.stockTV, formatQuantityStock);
            TextViewBindings.setTextIfChanged(this.quantityTV, formatQuantityQuantity);
            TextViewBindings.setTextIfChanged(this.batchDateText, batchValidDate);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending whenever any bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // This replaces the pending bits, but 0x4 alone satisfies the 0x6 mask, so a batch change
        // a setter marked is still applied.
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
