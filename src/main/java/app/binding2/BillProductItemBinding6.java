/*
 * Binds one bill product to a list row and reports clicks on the row, its quantity text and its
 * select icon by row position rather than by product. Each setter stores its value, sets one dirty
 * bit and requests a rebind. executeBindings later takes and clears those bits and refreshes only
 * the views that they cover. The constructor maps a 16-slot view array and passes most views to
 * the superclass by slot. It keeps the lack-quantity text and invalidates to force a first bind.
 * Because views are chosen by slot, the superclass field names do not say what each view shows.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.click.PositionClickListener;
import app.listener.IndexedItemCallback;
import app.util.DecimalMath;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.product.BillProduct;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
public class BillProductItemBinding6 extends BillProductItemBinding5 implements PositionClickListener.OnItemClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 12 to 15 hold views found by id only; executeBindings never writes them.
     */
    private static final SparseIntArray sViewsWithIds;
    private final TextView lackQtyText;
    private final android.view.View.OnClickListener constraintListener;
    private final android.view.View.OnClickListener quantityListener;
    private final android.view.View.OnClickListener selectListener;
    /**
     * Bits: 1 for editable, 2 for billProduct, 4 for positionSelector, 8 for position, 16 for a
     * full rebind. The -1 start value is replaced by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.batchNoLL, 12);
        sViewsWithIds.put(R.id.customerTitleTV, 13);
        sViewsWithIds.put(R.id.makeDateTitleTV, 14);
        sViewsWithIds.put(R.id.validDateTitleTV, 15);
    }

    public BillProductItemBinding6(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private BillProductItemBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[12], (TextView) bindings[5], (ConstraintLayout) bindings[0]
                , (TextView) bindings[6], (TextView) bindings[13], (LinearLayout) bindings[4]
                , (TextView) bindings[7], (TextView) bindings[14], (TextView) bindings[2], (LinearLayout) bindings[9]
                , (TextView) bindings[11], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[15]);
        this.nameText.setTag(null);
        this.rootLayout.setTag(null);
        this.priceText.setTag(null);
        this.unitLayout.setTag(null);
        this.unitText.setTag(null);
        this.lackQtyText = (TextView) bindings[10];
        this.lackQtyText.setTag(null);
        this.amountText.setTag(null);
        this.discountLayout.setTag(null);
        this.discountText.setTag(null);
        this.deleteImage.setTag(null);
        this.subtotalText.setTag(null);
        this.totalText.setTag(null);
        setRootTag(root);
        // Each listener's number selects its case in onItemClick: 1 for the root layout, 3 for the
        // discount text, 2 for the delete image.
        constraintListener = new PositionClickListener(this, 1);
        quantityListener = new PositionClickListener(this, 3);
        selectListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setPositionSelector(IndexedItemCallback<Integer> positionSelector) {
        this.positionSelector = positionSelector;
        synchronized (this) {
            // No mask in executeBindings tests bit 4. The selector is read only in onItemClick, at
            // click time, so replacing it needs no view update.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            // Bit 8 also refreshes no view. onItemClick reads position when the click happens, so
            // the callback gets the latest position stored here.
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setEditable(boolean editable) {
        this.editable = editable;
        synchronized (this) {
            // Bit 1 falls only under the 0x11 masks, so a change in edit mode refreshes just the
            // select icon's visibility. Example: setEditable(true) sets bit 1. The next
            // executeBindings then shows deleteImage and leaves every text untouched.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setBillProduct(BillProduct billProduct) {
        this.billProduct = billProduct;
        synchronized (this) {
            // Bit 2 falls under the 0x12 masks. Every text, the batch rows, the quantity row and
            // the select drawable are recomputed, but the select icon's visibility is kept.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Each case sends the row position read at click time, boxed to Integer, instead of the
        // product. When no selector is set, the click is ignored. Example: a tap on the quantity
        // text arrives as 3 and calls onIndexedItem(R.id.quantityTV, position).
        switch (position) {
            case 1: {
                int index = this.position;
                IndexedItemCallback<Integer> listener = this.positionSelector;
                boolean flag = (listener != null);
                if (flag) {
                    listener.onIndexedItem(R.id.constraint, index);
                }
                break;
            }
            case 3: {
                int index = this.position;
                IndexedItemCallback<Integer> listener = this.positionSelector;
                boolean flag = (listener != null);
                if (flag) {
                    listener.onIndexedItem(R.id.quantityTV, index);
                }
                break;
            }
            case 2: {
                int index = this.position;
                IndexedItemCallback<Integer> listener = this.positionSelector;
                boolean flag = (listener != null);
                if (flag) {
                    listener.onIndexedItem(R.id.selectIV, index);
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
        int deleteVisibility = 0, unitVisibility = 0, discountVisibility = 0;
        Drawable drawable = null;

        // The bits are swapped for zero under the lock, so a setter that runs while this method
        // works marks the next pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean editable = this.editable;
        BillProduct billProduct = this.billProduct;
        // Edit mode only controls the select icon, which becomes GONE rather than INVISIBLE when
        // editing is off.
        if ((dirtyFlags & 0x11L) != 0L) {
            if ((dirtyFlags & 0x11L) != 0L) {
                dirtyFlags |= (editable ? 64L : 32L);
            }
            // editable
            deleteVisibility = editable ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x12L) != 0L) {
            double qty = 0;
            boolean batchNo = false;
            double lack = 0;
            // A null product leaves every string null and both quantities at 0. The batch rows
            // then hide, the quantity row shows and the empty select box is drawn.
            if (billProduct != null) {
                customerName = billProduct.customerName;
                unitName = billProduct.unitName;
                qty = billProduct.quantity;
                batchNo = billProduct.isBatch();
                lack = billProduct.getLackQty();
                validDate = billProduct.validDate;
                isSelected = billProduct.isSelected;
                isSku = billProduct.isSku;
                bathNo = billProduct.batchNo;
                productName = billProduct.getName();
                produceDate = billProduct.produceDate;
            }
            if ((dirtyFlags & 0x12L) != 0L) {
                dirtyFlags |= (batchNo ? 256L : 128L);
            }
            if ((dirtyFlags & 0x12L) != 0L) {
                dirtyFlags |= (isSelected ? 4096L : 2048L);
            }
            if ((dirtyFlags & 0x12L) != 0L) {
                dirtyFlags |= (isSku ? 1024L : 512L);
            }
            // Both the quantity and the lack quantity go through the same DecimalMath formatter
            // before they reach their text views.
            quantity = DecimalMath.formatQuantity(qty);
            // batchNo
            unitVisibility = batchNo ? View.VISIBLE : View.GONE;
            lackQty = DecimalMath.formatQuantity(lack);
            // select
            drawable = AppCompatResources.getDrawable(isSelected ? this.deleteImage.getContext() : this.deleteImage.getContext()
                    , isSelected ? R.drawable.ic_selected : R.drawable.ic_select_box);
            // isSku
            discountVisibility = isSku ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x12L) != 0L) {
            // batch number
            TextViewBindingAdapter.setText(this.nameText, bathNo);
            // customer
            TextViewBindingAdapter.setText(this.priceText, customerName);
            // batch rows
            this.unitLayout.setVisibility(unitVisibility);
            // produce date
            TextViewBindingAdapter.setText(this.unitText, produceDate);
            // lackQty
            TextViewBindingAdapter.setText(this.lackQtyText, lackQty);
            // product name
            TextViewBindingAdapter.setText(this.amountText, productName);
            // quantity
            this.discountLayout.setVisibility(discountVisibility);
            TextViewBindingAdapter.setText(this.discountText, quantity);
            // select image
            ImageViewBindingAdapter.setImageDrawable(this.deleteImage, drawable);
            // unit name
            TextViewBindingAdapter.setText(this.subtotalText, unitName);
            // valid date
            TextViewBindingAdapter.setText(this.totalText, validDate);
        }
        // The listener objects are final, so they are attached once for each full rebind.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.rootLayout.setOnClickListener(constraintListener);
            this.discountText.setOnClickListener(quantityListener);
            this.deleteImage.setOnClickListener(selectListener);
        }
        // Runs for bit 1 or for a full rebind. A product change alone keeps whatever visibility
        // the icon already has.
        if ((dirtyFlags & 0x11L) != 0L) {
            // select image
            this.deleteImage.setVisibility(deleteVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still due.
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
            // 0x10 sits in the masks 0x11, 0x12 and 0x10, so this one bit refreshes every view and
            // reattaches the listeners.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

}
