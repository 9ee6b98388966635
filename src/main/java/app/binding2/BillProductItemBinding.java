/*
 * Binds one product row of a bill product list: setters store the item, the selected flag or the
 * callback, set a dirty bit and request a rebind, and executeBindings later copies item fields
 * into the row's views. The dirty bits are 1 for selected, 2 for item, 4 for callback and 8 for a
 * full refresh. executeBindings reads and clears them under the object's lock. Clicks on clRoot
 * reach onItemClick, which hands the current item to the callback.
 */
package app.binding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillProductIndexBean;
import app.bill3.BillProductHelper;
import app.listener.IndexedItemCallback;
import app.ui.click.PositionClickListener;
import app.ui.click.PositionClickListener.OnItemClickListener;
import app.util.DecimalMath;
import ui.binding.TextViewBindings;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
public class BillProductItemBinding extends BillProductIndexItemBinding2 implements OnItemClickListener {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps the layout ids of views that carry no binding tag to slots 12 to 15 of the array that
     * mapBindings fills.
     */
    private static final SparseIntArray viewIds;
    private final TextView barcodeView;
    private final TextView nameView;
    private final TextView stockView;
    private final TextView priceView;
    private final LinearLayout selectedLayout;
    private final View.OnClickListener clickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 8, so the first
     * pass binds every view.
     */
    private long dirtyFlags = -1L;

    public BillProductItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewIds));
    }

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.imageIV, 12);
        viewIds.put(R.id.titleStockTV, 13);
        viewIds.put(R.id.titlePriceTV, 14);
        viewIds.put(R.id.priceTV, 15);
    }

    @Override
    public void setCallback(@Nullable IndexedItemCallback<BillProductIndexBean> callback) {
        // executeBindings never tests bit 4; a new callback takes effect because onItemClick reads
        // mCallback when the click happens.
        this.mCallback = callback;
        synchronized (this) {
            this.dirtyFlags = dirtyFlags | 4L;
        }

        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        // Bit 1 drives only ivArrow's visibility; the arrow's drawable follows the item's own
        // isSelected field instead.
        this.mSelected = selected;
        synchronized (this) {
            this.dirtyFlags = dirtyFlags | 1L;
        }

        this.notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable BillProductIndexBean item) {
        this.mItem = item;
        synchronized (this) {
            this.dirtyFlags = dirtyFlags | 2L;
        }

        this.notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Position and view are ignored and R.id.constraint is always passed as the id; the item
        // is passed even when null, and nothing happens without a callback.
        BillProductIndexBean item = this.mItem;
        IndexedItemCallback<BillProductIndexBean> callback = this.mCallback;
        boolean callbackItem1 = callback != null;
        if (callbackItem1) {
            callback.onIndexedItem(R.id.constraint, item);
        }

    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass sets its
            // bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean selected = this.mSelected;
        BillProductIndexBean item = this.mItem;
        int batchVisibility = 8;
        int batchLayoutVisibility = 0;
        // Mask 9 is selected (1) or full refresh (8). For example, after invalidateAll the flags
        // are 8, and 8 & 9 is 8, so the arrow is shown (0) when selected is true and gone (8) when
        // it is false.
        long selectedDirty = dirtyFlags & 9L;
        int ivArrowVisibility;
        if (selectedDirty != 0L) {
            if (selectedDirty != 0L) {
                dirtyFlags |= selected ? 128L : 64L;
            }
            if (!selected) {
                ivArrowVisibility = 8;
            } else {
                ivArrowVisibility = 0;
            }
        } else {
            ivArrowVisibility = 0;
        }

        String barcode = null;
        // Mask 10 is item (2) or full refresh (8); every text, the drawable and the batch
        // visibility are derived together under it.
        long itemDirty = dirtyFlags & 10L;
        String nameText;
        String priceText;
        Drawable drawable;
        String formattedPrice;
        String barcodeText;
        String stockText;
        String name;
        String normalizedStock;
        if (itemDirty != 0L) {
            nameText = BillProductHelper.getFirstBatchNo(item);
            priceText = BillProductHelper.getFirstBatchCustomerName(item);
            barcodeText = BillProductHelper.getFirstBatchProduceDate(item);
            stockText = BillProductHelper.getFirstBatchValidDate(item);
            String buyPrice = null;
            String stock;
            boolean batch;
            boolean isSelected;
            if (item != null) {
                barcode = item.getBarcode();
                name = item.getName();
                buyPrice = item.getBuyPrice();
                stock = item.getStock();
                batch = item.isBatch();
                isSelected = item.isSelected;
            } else {
                name = null;
                stock = null;
                isSelected = false;
                batch = false;
            }

            if (itemDirty != 0L) {
                dirtyFlags |= batch ? 32L : 16L;
            }
            if ((dirtyFlags & 10L) != 0L) {
                dirtyFlags |= isSelected ? 512L : 256L;
            }

            formattedPrice = BillProductHelper.formatPrice(buyPrice);
            normalizedStock = DecimalMath.normalizeQuantity(stock);
            // Visibility stays 8 (gone) unless the item is a batch item, which makes it 0
            // (visible); llRoot and selectedLayout both receive this value.
            if (batch) {
                batchVisibility = 0;
            }

            Context context;
            int drawableId;
            // Picks ic_selected when the item's isSelected field is true and ic_select_box
            // otherwise, and loads it through AppCompatResources with ivArrow's context.
            if (isSelected) {
                context = this.ivArrow.getContext();
                drawableId = R.drawable.ic_selected;
            } else {
                context = this.ivArrow.getContext();
                drawableId = R.drawable.ic_select_box;
            }
            drawable = AppCompatResources.getDrawable(context, drawableId);
            batchLayoutVisibility = batchVisibility;
        } else {
            normalizedStock = null;
            barcodeText = null;
            formattedPrice = null;
            drawable = null;
            stockText = null;
            nameText = null;
            priceText = null;
            name = null;
        }

        if ((dirtyFlags & 10L) != 0L) {
            // Views get values that differ from their field names: tvIndex the barcode,
            // barcodeView the first batch's produce date, nameView its batch number, stockView its
            // valid date, priceView its customer name, tvProduct the formatted buy price,
            // tvQtyValue the normalized stock and tvAmount the item name.
            TextViewBindings.setTextIfChanged(this.tvIndex, barcode);
            this.llRoot.setVisibility(batchLayoutVisibility);
            TextViewBindings.setTextIfChanged(this.barcodeView, barcodeText);
            TextViewBindings.setTextIfChanged(this.nameView, nameText);
            TextViewBindings.setTextIfChanged(this.stockView, stockText);
            TextViewBindings.setTextIfChanged(this.priceView, priceText);
            this.selectedLayout.setVisibility(batchLayoutVisibility);
            TextViewBindings.setTextIfChanged(this.tvProduct, formattedPrice);
            ImageViewBindingAdapter.setImageDrawable(this.ivArrow, drawable);
            TextViewBindings.setTextIfChanged(this.tvQtyValue, normalizedStock);
            TextViewBindings.setTextIfChanged(this.tvAmount, name);
        }

        // The listener never changes after construction, so it is attached only on a full refresh.
        if ((dirtyFlags & 8L) != 0L) {
            this.clRoot.setOnClickListener(this.clickListener);
        }

        if ((dirtyFlags & 9L) != 0L) {
            this.ivArrow.setVisibility(ivArrowVisibility);
        }

    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of ORing into them, because bit 8 alone selects every
            // apply block.
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    private BillProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 6 and 12 to 15 go to the superclass fields and slots 7 to 11 to this class's
        // own fields; each bound view then has the tag that mapBindings used to find it cleared.
        super(bindingComponent, root, 0, (TextView) bindings[3], (LinearLayout) bindings[6]
                , (ConstraintLayout) bindings[0], (ImageView) bindings[12], (TextView) bindings[15], (TextView) bindings[5], (ImageView) bindings[1], (TextView) bindings[4]
                , (TextView) bindings[14], (TextView) bindings[13], (TextView) bindings[2]);
        this.tvIndex.setTag(null);
        this.llRoot.setTag(null);
        this.clRoot.setTag(null);
        this.barcodeView = (TextView) bindings[10];
        this.barcodeView.setTag(null);
        this.nameView = (TextView) bindings[11];
        this.nameView.setTag(null);
        this.stockView = (TextView) bindings[7];
        this.stockView.setTag(null);
        this.priceView = (TextView) bindings[8];
        this.priceView.setTag(null);
        this.selectedLayout = (LinearLayout) bindings[9];
        this.selectedLayout.setTag(null);
        this.tvProduct.setTag(null);
        this.ivArrow.setTag(null);
        this.tvQtyValue.setTag(null);
        this.tvAmount.setTag(null);
        this.setRootTag(root);
        // The listener receives this binding as its OnItemClickListener; invalidateAll runs after
        // every field is assigned, so the first pass finds them set.
        this.clickListener = new PositionClickListener(this, 1);
        this.invalidateAll();
    }
}
