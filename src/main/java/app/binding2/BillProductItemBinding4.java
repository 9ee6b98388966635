/*
 * Binds one bill product row: a BillProduct's fields fill text views, two layout visibilities and
 * a select icon, and three click targets report back through an IndexedItemCallback. Setters store
 * a value, set a dirty bit and request a rebind, and executeBindings later takes and clears the
 * bits under the instance lock. It then refreshes only the views whose mask matches. The quantity
 * holder and quantity never reach a view, because onItemClick reads them when a click arrives.
 * invalidateAll sets bit 0x8, which every mask includes, so the first bind after construction
 * fills every view and attaches the listeners.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welbelor.jdxs.R;
import app.listener.IndexedItemCallback;
import app.ui.click.PositionClickListener;
import app.util.DecimalMath;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import java.util.List;

public class BillProductItemBinding4 extends BillProductItemBinding3 implements PositionClickListener.OnItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These are views with an id but no binding expression. Each value is the slot that
        // mapBindings fills, so slots 12 to 15 are cast and handed to the superclass constructor
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.batchNoLL, 12);
        sViewsWithIds.put(R.id.customerTitleTV, 13);
        sViewsWithIds.put(R.id.makeDateTitleTV, 14);
        sViewsWithIds.put(R.id.validDateTitleTV, 15);
    }
    @NonNull
    private final TextView lackQtyTV;
    private final View.OnClickListener quantityClickListener;
    private final View.OnClickListener rowClickListener;
    private final View.OnClickListener selectClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
     * any bind runs. The bits are 0x1 for the bill product, 0x2 for the quantity holder, 0x4 for
     * the quantity and 0x8 for a full rebind. Higher bits are set only on the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BillProductItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns 16 slots, indexed by the numbers in
        // sViewsWithIds and by the layout's bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private BillProductItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[12]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[14]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[11]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[15]
            );
        // Clearing each bound view's tag removes the placeholder tag the binding layout put there.
        this.amountText.setTag(null);
        this.rootLayout.setTag(null);
        this.codeText.setTag(null);
        this.discountLayout.setTag(null);
        this.priceText.setTag(null);
        // lackQtyTV is kept in this class rather than the superclass and comes from slot 10.
        this.lackQtyTV = (TextView) bindings[10];
        this.lackQtyTV.setTag(null);
        this.nameText.setTag(null);
        this.priceLayout.setTag(null);
        this.discountText.setTag(null);
        this.productImage.setTag(null);
        this.unitText.setTag(null);
        this.remarkText.setTag(null);
        setRootTag(root);
        // The second argument matches the case numbers in onItemClick: 1 for the row, 2 for the
        // select image and 3 for the quantity text.
        quantityClickListener = new PositionClickListener(this, 3);
        rowClickListener = new PositionClickListener(this, 1);
        selectClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x8 alone is enough because every mask in
                // executeBindings contains it, so earlier property bits need not be kept.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setQuantityHolder(@Nullable IndexedItemCallback<Integer> QuantityHolder) {
        // The holder is stored only for onItemClick. No mask in executeBindings tests bit 0x2, so
        // the rebind this requests updates no views.
        this.mQuantityHolder = QuantityHolder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setQuantity(int quantity) {
        // mQuantity is used as the position passed to the callback in onItemClick. The quantity
        // shown on screen comes from BillProduct.quantity instead.
        this.mQuantity = quantity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setBillProduct(@Nullable BillProduct billProduct) {
        // Bit 0x1 together with 0x8 forms mask 0x9, which drives every text, visibility and icon
        // update.
        this.mBillProduct = billProduct;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int callbackId, View callbackArg_0) {
        // Each case reads the holder and position at click time, so later setter calls take effect
        // without a rebind, and a null holder makes the click do nothing. The view id passed tells
        // the callback which target was hit. For example, a tap on the quantity text (id 3) calls
        // onIndexedItem(R.id.quantityTV, mQuantity).
        switch(callbackId) {
            case 1: {
                IndexedItemCallback<Integer> quantityListener = this.mQuantityHolder;
                int position = this.mQuantity;
                if (quantityListener != null) {
                    quantityListener.onIndexedItem(R.id.constraint, position);
                }
                break;
            }
            case 2: {
                IndexedItemCallback<Integer> quantityListener = this.mQuantityHolder;
                int position = this.mQuantity;
                if (quantityListener != null) {
                    quantityListener.onIndexedItem(R.id.selectIV, position);
                }
                break;
            }
            case 3: {
                IndexedItemCallback<Integer> quantityListener = this.mQuantityHolder;
                int position = this.mQuantity;
                if (quantityListener != null) {
                    quantityListener.onIndexedItem(R.id.quantityTV, position);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // bind sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BillProduct product = this.mBillProduct;
        List<SkuEntity> productSkus = null;
        String productUnitName = null;
        String productValidDate = null;
        String productBatchNo = null;
        String productProduceDate = null;
        String productCustomerName = null;
        String productName = null;
        String quantityText = null;
        String lackQtyText = null;
        Drawable selectDrawable = null;
        boolean productSkusNotNull = false;
        int batchVisibility = 0;

        if ((dirtyFlags & 0x9L) != 0) {
                boolean productIsBatch = false;
                double productLackQty = 0.0;
                boolean productIsSelected = false;
                double productQuantity = 0.0;
                // With a null product every local keeps its default: null texts, 0.0 quantities,
                // not batch and not selected. The row then shows empty texts, a GONE batch layout
                // and the unselected box.
                if (product != null) {
                        productUnitName = product.unitName;
                        productIsBatch = product.isBatch();
                        productLackQty = product.getLackQty();
                        productValidDate = product.validDate;
                        productIsSelected = product.isSelected;
                        productBatchNo = product.batchNo;
                        productProduceDate = product.produceDate;
                        productCustomerName = product.customerName;
                        productSkus = product.skus;
                        productQuantity = product.quantity;
                        productName = product.getName();
                }
                if ((dirtyFlags & 0x9L) != 0) {
                        // The bits added to the local copy from here on record which branch was
                        // taken. Of these, only 0x200 is read again later in this method.
                        dirtyFlags |= productIsBatch ? 0x20L : 0x10L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                        dirtyFlags |= productIsSelected ? 0x800L : 0x400L;
                }
                batchVisibility = productIsBatch ? View.VISIBLE : View.GONE;
                // Both quantities are formatted by DecimalMath.formatQuantity. The lack quantity
                // comes from getLackQty() rather than from a field.
                lackQtyText = DecimalMath.formatQuantity(productLackQty);
                // The icon is loaded with productImage's context and chosen by isSelected alone.
                selectDrawable = productIsSelected
                        ? AppCompatResources.getDrawable(productImage.getContext(), R.drawable.ic_selected)
                        : AppCompatResources.getDrawable(productImage.getContext(), R.drawable.ic_select_box);
                productSkusNotNull = productSkus != null;
                quantityText = DecimalMath.formatQuantity(productQuantity);
                // 0x200 means the sku list is present and its size has to be checked
                if ((dirtyFlags & 0x9L) != 0) {
                        dirtyFlags |= productSkusNotNull ? 0x200L : 0x100L;
                }
        }
        boolean hasSkus = false;
        if ((dirtyFlags & 0x200L) != 0) {
                // A null list counts as zero items here, repeating the check recorded in 0x200.
                hasSkus = (productSkus != null ? productSkus.size() : 0) > 0;
        }
        int skuVisibility = 0;
        if ((dirtyFlags & 0x9L) != 0) {
                // Example: an empty sku list sets 0x200, its size 0 leaves hasSkus false, and
                // priceLayout is VISIBLE. A list of two skus makes priceLayout GONE. A null list
                // forces hasSkus false.
                if (!productSkusNotNull) {
                        hasSkus = false;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                        dirtyFlags |= hasSkus ? 0x80L : 0x40L;
                }
                skuVisibility = hasSkus ? View.GONE : View.VISIBLE;
        }

        // View names do not match their content. amountText shows the batch number, codeText the
        // customer name, priceText the produce date, discountText the formatted quantity and
        // remarkText the valid date. discountLayout follows isBatch, and priceLayout follows the
        // sku check.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, productBatchNo);
            TextViewBindingAdapter.setText(this.codeText, productCustomerName);
            this.discountLayout.setVisibility(batchVisibility);
            TextViewBindingAdapter.setText(this.priceText, productProduceDate);
            TextViewBindingAdapter.setText(this.lackQtyTV, lackQtyText);
            TextViewBindingAdapter.setText(this.nameText, productName);
            this.priceLayout.setVisibility(skuVisibility);
            TextViewBindingAdapter.setText(this.discountText, quantityText);
            ImageViewBindingAdapter.setImageDrawable(this.productImage, selectDrawable);
            TextViewBindingAdapter.setText(this.unitText, productUnitName);
            TextViewBindingAdapter.setText(this.remarkText, productValidDate);
        }
        // Listeners are attached only on a full rebind. They are final and read current values at
        // click time, so property changes never need to reattach them.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(rowClickListener);
            this.discountText.setOnClickListener(quantityClickListener);
            this.productImage.setOnClickListener(selectClickListener);
        }
    }
}
