/*
 * Binds one product row of the transfer confirmation using the dirty-bit pattern: the product, the
 * position and the three display flags each set a bit and request a rebind, while the listener,
 * the index and the SKU adapter are only stored. executeBindings takes and clears the bits under
 * the lock, reads the product's texts, formats its quantity and amount, then sets the texts and
 * visibilities that the pending bits call for, and attaches the seven click listeners on a full
 * rebind. Each listener carries a code from 1 to 7, and onItemClick turns that code into a view id
 * that it sends with the product to the product listener.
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

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.product.BillProduct;

import app.listener.IndexedItemCallback;
import app.ui.click.PositionClickListener;
import app.util.DecimalMath;
import transfer.confirm.TransferSkuAdapter;
import ui.binding.TextViewBindings;

/**
 * Binds one product row of a transfer being confirmed (transfer_confirm_item): row number, name,
 * model, unit, formula, quantity and amount; the detail area while shown, the edit controls while
 * editable and the SKU list of SKU products while expanded. Clicks report the view's id and the
 * product to the product listener.
 */
public class TransferConfirmItemBinding extends BillProductBinding4 implements PositionClickListener.OnItemClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The seven listeners are built once in the constructor and never replaced, so they only need
     * attaching on a full rebind.
     */
    private final View.OnClickListener rowClickListener;
    private final View.OnClickListener controlClickListener;
    private final View.OnClickListener addClickListener;
    private final View.OnClickListener deleteClickListener;
    private final View.OnClickListener imageClickListener;
    private final View.OnClickListener addTotalClickListener;
    private final View.OnClickListener deleteTotalClickListener;
    /**
     * Bits: 0x1 product, 0x2 position, 0x4 show title, 0x8 show count, 0x10 show image, 0x20 full
     * rebind.
     */
    private long mDirtyFlags = -1L;

    public TransferConfirmItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the 29 views into an array indexed 0 to 28, which the private
        // constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private TransferConfirmItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (ImageView) bindings[9]
                , (ImageView) bindings[10]
                , (ImageView) bindings[11]
                , (TextView) bindings[12]
                , (ImageView) bindings[13]
                , (TextView) bindings[14]
                , (LinearLayout) bindings[15]
                , (RecyclerView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (EditText) bindings[19]
                , (LinearLayout) bindings[20]
                , (ImageView) bindings[21]
                , (NestedScrollView) bindings[22]
                , (EditText) bindings[23]
                , (TextView) bindings[24]
                , (ImageView) bindings[25]
                , (TextView) bindings[26]
                , (TextView) bindings[27]
                , (TextView) bindings[28]
        );
        this.itemLayout.setTag(null);
        this.checkIcon.setTag(null);
        this.expandIcon.setTag(null);
        this.contentLayout.setTag(null);
        this.codeText.setTag(null);
        this.nameText.setTag(null);
        this.specText.setTag(null);
        this.deleteIcon.setTag(null);
        this.editIcon.setTag(null);
        this.priceText.setTag(null);
        this.moreIcon.setTag(null);
        this.countText.setTag(null);
        this.countLayout.setTag(null);
        this.unitText.setTag(null);
        this.amountText.setTag(null);
        this.countEdit.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // Codes 1 to 7 match the cases in onItemClick; changing a code here needs the same change
        // there.
        this.rowClickListener = new PositionClickListener(this, 1);
        this.controlClickListener = new PositionClickListener(this, 2);
        this.addClickListener = new PositionClickListener(this, 3);
        this.deleteClickListener = new PositionClickListener(this, 4);
        this.imageClickListener = new PositionClickListener(this, 5);
        this.addTotalClickListener = new PositionClickListener(this, 6);
        this.deleteTotalClickListener = new PositionClickListener(this, 7);
        // Sets only the full-rebind bit, so the first pass fills every text, visibility and
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Pending bits are overwritten; nothing is lost because 0x20 is part of every mask.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Read at click time, so no rebind is needed.
     */
    @Override
    public void setProductListener(IndexedItemCallback<BillProduct> productListener) {
        this.productListener = productListener;
    }

    /**
     * The display mode is only stored; no view reads it.
     */
    @Override
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void setProduct(BillProduct product) {
        this.product = product;
        synchronized (this) {
            // Bit 0x1 refreshes the six product texts and the SKU list visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    /**
     * The adapter is only stored; the adapter fills the SKU list itself.
     */
    @Override
    public void setState(TransferSkuAdapter state) {
        this.state = state;
    }

    @Override
    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    public void setShowCount(boolean showCount) {
        // Bit 0x8 only re-evaluates the SKU list visibility, which also reads the product.
        this.showCount = showCount;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setShowImage(boolean showImage) {
        this.showImage = showImage;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    /**
     * 1 is the row, 2 the expand text, 3 and 4 the add and delete icons, 5 the image, 6 and 7 the
     * SKU total add and delete icons; the product may be null.
     */
    @Override
    public final void onItemClick(int position, View view) {
        BillProduct product = this.product;
        IndexedItemCallback<BillProduct> productListener = this.productListener;
        // With no listener the click is dropped. The product may still be null and is passed on as
        // it is.
        if (productListener == null) {
            return;
        }
        // For example, a tap on deleteIcon runs the listener made with code 4, which sends
        // R.id.deleteIV and the current product.
        switch (position) {
            case 1:
                productListener.onIndexedItem(R.id.constraint, product);
                break;
            case 2:
                productListener.onIndexedItem(R.id.controlTV, product);
                break;
            case 3:
                productListener.onIndexedItem(R.id.addIV, product);
                break;
            case 4:
                productListener.onIndexedItem(R.id.deleteIV, product);
                break;
            case 5:
                productListener.onIndexedItem(R.id.imageIV, product);
                break;
            case 6:
                productListener.onIndexedItem(R.id.addTotalIV, product);
                break;
            case 7:
                productListener.onIndexedItem(R.id.deleteTotalIV, product);
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so every value in this pass comes from the same product.
        BillProduct product = this.product;
        String name = null;
        String model = null;
        String unitName = null;
        String formula = null;
        String quantityText = null;
        String amountText = null;
        boolean isSku = false;
        // 0x29 covers the product, show-count and full-rebind bits. The texts need the product,
        // and the SKU visibility needs isSku even when only showCount changed.
        if ((dirtyFlags & 0x29L) != 0) {
            double quantity = 0.0;
            double amount = 0.0;
            // A null product leaves every text null and isSku false, and formats zero for both the
            // quantity and the amount.
            if (product != null) {
                name = product.getName();
                model = product.model;
                unitName = product.unitName;
                formula = product.formulaShow;
                quantity = product.quantity;
                amount = product.amount;
                isSku = product.isSku;
            }
            quantityText = DecimalMath.formatQuantity(quantity);
            amountText = DecimalMath.formatAmount(amount);
        }
        // Texts are written only for a product change or a full rebind; a showCount change alone
        // computes them but leaves these views untouched.
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindings.setTextIfChanged(this.nameText, name);
            TextViewBindings.setTextIfChanged(this.specText, model);
            TextViewBindings.setTextIfChanged(this.unitText, unitName);
            TextViewBindings.setTextIfChanged(this.priceText, formula);
            TextViewBindings.setTextIfChanged(this.countEdit, quantityText);
            TextViewBindings.setTextIfChanged(this.amountText, amountText);
        }
        // For example, an SKU product with showCount false, or a non-SKU product with showCount
        // true, gets GONE, so the list also takes no space.
        if ((dirtyFlags & 0x29L) != 0) {
            // The SKU list shows for SKU products while the rows are expanded.
            this.scrollView.setVisibility(isSku && this.showCount ? View.VISIBLE : View.GONE);
        }
        // The row number is the plain position, so position 3 shows "3".
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindings.setTextIfChanged(this.countText, String.valueOf(this.position));
        }
        // The detail area follows showTitle and is GONE while showTitle is false.
        if ((dirtyFlags & 0x24L) != 0) {
            this.contentLayout.setVisibility(this.showTitle ? View.VISIBLE : View.GONE);
        }
        // countLayout follows the showImage bit 0x10 and is GONE while showImage is false.
        if ((dirtyFlags & 0x30L) != 0) {
            this.countLayout.setVisibility(this.showImage ? View.VISIBLE : View.GONE);
        }
        // Listeners go on only in the full pass; later partial rebinds keep them because the
        // listener fields never change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.itemLayout.setOnClickListener(this.rowClickListener);
            this.codeText.setOnClickListener(this.controlClickListener);
            this.checkIcon.setOnClickListener(this.addClickListener);
            this.deleteIcon.setOnClickListener(this.deleteClickListener);
            this.moreIcon.setOnClickListener(this.imageClickListener);
            this.expandIcon.setOnClickListener(this.addTotalClickListener);
            this.editIcon.setOnClickListener(this.deleteTotalClickListener);
        }
    }
}
