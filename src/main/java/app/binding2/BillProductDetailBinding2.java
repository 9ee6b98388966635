/*
 * Binds one bill product to a detail layout in which a product row can show a scrolling SKU list,
 * and turns clicks on three of its views into callbacks that carry the bound product. The
 * constructor maps the inflated layout into an 18-slot array and passes most views to the
 * superclass by slot. It keeps the lack-quantity text and the scroll view for itself, then
 * invalidates so that a first bind runs. executeBindings reads the inherited billProduct and
 * editable fields and writes texts, visibilities and the select icon. Views are chosen by slot, so
 * the superclass field names do not describe what each view shows.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.PositionClickListener;
import app.listener.IndexedItemCallback;
import app.util.DecimalMath;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.product.BillProduct;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
public class BillProductDetailBinding2 extends BillProductListBinding implements PositionClickListener.OnItemClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 13 to 17 hold views that are looked up by id only; executeBindings never writes any of
     * them, and slots 0 to 12 hold the bound views.
     */
    private static final SparseIntArray sViewsWithIds;
    // views
    private final TextView lackQtyText;
    private final NestedScrollView scrollView;
    private final View.OnClickListener selectListener;
    private final View.OnClickListener quantityListener;
    private final View.OnClickListener constraintListener;
    /**
     * Bit 0x10 means a full rebind and is the only bit this class ever sets. The -1 start value is
     * replaced when invalidateAll runs at the end of the constructor.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.batchNoLL, 13);
        sViewsWithIds.put(R.id.customerTitleTV, 14);
        sViewsWithIds.put(R.id.makeDateTitleTV, 15);
        sViewsWithIds.put(R.id.validDateTitleTV, 16);
        sViewsWithIds.put(R.id.listRV, 17);
    }

    public BillProductDetailBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private BillProductDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[13], (TextView) bindings[5], (ConstraintLayout) bindings[0]
                , (TextView) bindings[6], (TextView) bindings[14], (LinearLayout) bindings[4]
                , (RecyclerView) bindings[17], (TextView) bindings[7], (TextView) bindings[15]
                , (TextView) bindings[2], (LinearLayout) bindings[9], (TextView) bindings[11]
                , (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[16]);
        // mapBindings found these views through their layout tags; each tag is cleared once the
        // view is held by a field.
        this.nameText.setTag(null);
        this.rootLayout.setTag(null);
        this.priceText.setTag(null);
        this.unitLayout.setTag(null);
        this.unitText.setTag(null);
        this.lackQtyText = (TextView) bindings[10];
        this.lackQtyText.setTag(null);
        this.scrollView = (NestedScrollView) bindings[12];
        this.scrollView.setTag(null);
        this.amountText.setTag(null);
        this.discountLayout.setTag(null);
        this.discountText.setTag(null);
        this.deleteImage.setTag(null);
        this.subtotalText.setTag(null);
        this.totalText.setTag(null);
        // Stores this binding on the root view so that the data binding library can look it up
        // again from that view.
        setRootTag(root);
        // Each listener's number matches the case in onItemClick that handles its view: 1 for the
        // root layout, 2 for the delete image and 3 for the discount text, as attached in
        // executeBindings.
        selectListener = new PositionClickListener(this, 2);
        quantityListener = new PositionClickListener(this, 3);
        constraintListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Each case reads billProduct at click time, so the callback gets whatever product is
        // bound at that moment, which can be null. Nothing happens when no selector is set.
        // Example: a tap on the root layout arrives as 1 and calls onIndexedItem(R.id.constraint,
        // billProduct).
        switch (position) {
            case 1: {
                BillProduct billProduct = this.billProduct;
                IndexedItemCallback<BillProduct> listener = this.billProductSelector;
                boolean flag = (listener != null);
                if (flag) {
                    listener.onIndexedItem(R.id.constraint, billProduct);
                }
                break;
            }
            case 3: {
                BillProduct billProduct = this.billProduct;
                IndexedItemCallback<BillProduct> listener = this.billProductSelector;
                boolean flag = (listener != null);
                if (flag) {
                    listener.onIndexedItem(R.id.quantityTV, billProduct);
                }
                break;
            }
            case 2: {
                BillProduct billProduct = this.billProduct;
                IndexedItemCallback<BillProduct> listener = this.billProductSelector;
                boolean flag = (listener != null);
                if (flag) {
                    listener.onIndexedItem(R.id.selectIV, billProduct);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String bathNo = null, productName = null, customerName = null, produceDate = null;
        String unitName = null, validDate = null, quantity = null, lackQty = null;
        boolean isSelected = false, isSku = false;
        int scrollVisibility = 0, deleteVisibility = 0, unitVisibility = 0, discountVisibility = 0;
        Drawable drawable = null;
        // The pending bits are taken and cleared under the lock, so a setter that runs during this
        // pass sets fresh bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BillProduct billProduct = this.billProduct;
        boolean editable = this.editable;
        // Masks 0x11 and 0x18 both contain 0x10, so a full rebind from invalidateAll refreshes
        // every view. With a null billProduct the strings stay null, the flags stay false and both
        // quantities are 0. The batch rows and scroll view then hide, the quantity row shows and
        // the empty select box is drawn.
        if ((dirtyFlags & 0x11L) != 0L) {
            double qty = 0, lack = 0;
            boolean batchNo = false;
            if (billProduct != null) {
                unitName = billProduct.unitName;
                batchNo = billProduct.isBatch();
                lack = billProduct.getLackQty();
                validDate = billProduct.validDate;
                isSelected = billProduct.isSelected;
                bathNo = billProduct.batchNo;
                produceDate = billProduct.produceDate;
                customerName = billProduct.customerName;
                qty = billProduct.quantity;
                isSku = billProduct.isSku;
                productName = billProduct.getName();
            }
            if ((dirtyFlags & 0x11L) != 0L) {
                dirtyFlags |= (batchNo ? 256L : 128L);
            }
            if ((dirtyFlags & 0x11L) != 0L) {
                dirtyFlags |= (isSelected ? 16384L : 8192L);
            }
            if ((dirtyFlags & 0x11L) != 0L) {
                dirtyFlags |= (isSku ? 0x40L | 1024L : 0x20L | 512L);
            }
            // A batch product shows the batch rows. For an SKU product the quantity row gives way
            // to the scrolling list, so scrollView and discountLayout always get opposite
            // visibilities.
            unitVisibility = batchNo ? View.VISIBLE : View.GONE;
            lackQty = DecimalMath.formatQuantity(lack);
            // select
            drawable = AppCompatResources.getDrawable(isSelected ? this.deleteImage.getContext() : this.deleteImage.getContext()
                    , isSelected ? R.drawable.ic_selected : R.drawable.ic_select_box);
            // quantity
            quantity = DecimalMath.formatQuantity(qty);
            // sku
            scrollVisibility = isSku ? View.VISIBLE : View.GONE;
            // quantity row
            discountVisibility = isSku ? View.GONE : View.VISIBLE;
        }
        // edit
        if ((dirtyFlags & 0x18L) != 0L) {
            // editable
            dirtyFlags |= (editable ? 4096L : 2048L);
            // When edit mode is off, the select icon is removed from the layout rather than just
            // hidden.
            deleteVisibility = editable ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x11L) != 0L) {
            // batch number
            TextViewBindingAdapter.setText(this.nameText, bathNo);
            // customer name
            TextViewBindingAdapter.setText(this.priceText, customerName);
            // batch rows
            this.unitLayout.setVisibility(unitVisibility);
            // produce
            TextViewBindingAdapter.setText(this.unitText, produceDate);
            // lack quantity
            TextViewBindingAdapter.setText(this.lackQtyText, lackQty);
            // sku list
            this.scrollView.setVisibility(scrollVisibility);
            // product name
            TextViewBindingAdapter.setText(this.amountText, productName);
            // quantity
            this.discountLayout.setVisibility(discountVisibility);
            TextViewBindingAdapter.setText(this.discountText, quantity);
            // select
            ImageViewBindingAdapter.setImageDrawable(this.deleteImage, drawable);
            // unitName
            TextViewBindingAdapter.setText(this.subtotalText, unitName);
            // valid date
            TextViewBindingAdapter.setText(this.totalText, validDate);
        }
        // The three listeners are final and never change, so they are attached only on a full
        // rebind.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.rootLayout.setOnClickListener(constraintListener);
            this.discountText.setOnClickListener(quantityListener);
            this.deleteImage.setOnClickListener(selectListener);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            this.deleteImage.setVisibility(deleteVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means executeBindings has work left.
            if (dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits instead of ORing them in. 0x10 alone is enough because every mask
            // in executeBindings includes it.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

}
