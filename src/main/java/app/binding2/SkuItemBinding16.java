/*
 * Binds one SKU row. The SKU entity, a checked flag and an item callback are variables, and
 * executeBindings turns the first two into the name, quantity texts, icon visibility and input
 * enablement using dirty bits. Three click listeners, built once in the constructor with ids that
 * onItemClick switches on, cover the container, delete button and icon. onItemClick reads the
 * current SKU and callback at click time and forwards a view id with the SKU. invalidateAll sets
 * 0x8, the bit that also installs those listeners.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listener.IndexedItemCallback;
import app.ui.click.PositionClickListener;
import app.util.DecimalMath;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

public class SkuItemBinding16 extends SkuPickItemBinding implements PositionClickListener.OnItemClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final android.widget.TextView tvSkuName;
    private final android.widget.TextView tvQuantity;
    // listeners
    private final android.view.View.OnClickListener deleteClickListener;
    private final android.view.View.OnClickListener addClickListener;
    private final android.view.View.OnClickListener itemClickListener;

    /**
     * Bits: 0x1 callback, 0x2 sku, 0x4 checked, 0x8 full refresh; 0x10 to 0x80 are set only on the
     * local copy in executeBindings to choose branches.
     */
    private long mDirtyFlags = -1L;

    static {
        // The row layout has no includes and no id-only views, so mapBindings finds all six views
        // through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SkuItemBinding16(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SkuItemBinding16(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[4]
            );
        this.icon.setTag(null);
        this.deleteButton.setTag(null);
        this.container.setTag(null);
        this.tvSkuName = (android.widget.TextView) bindings[1];
        this.tvSkuName.setTag(null);
        this.tvQuantity = (android.widget.TextView) bindings[2];
        this.tvQuantity.setTag(null);
        this.quantityInput.setTag(null);
        setRootTag(root);
        // listeners
        this.deleteClickListener = new PositionClickListener(this, 2);
        this.addClickListener = new PositionClickListener(this, 3);
        this.itemClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * No update block tests bit 0x1: the callback is read only inside onItemClick, so a new one
     * takes effect on the next click without changing any view.
     */
    @Override
    public void setSkuCallback(IndexedItemCallback<SkuEntity> SkuCallback) {
        this.mSkuCallback = SkuCallback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setSku(SkuEntity Sku) {
        this.mSku = Sku;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    /**
     * Reads mSkuCallback and mSku when the click happens, not at bind time; a null callback drops
     * the click, while a null SKU is still passed through. The int argument is the layout id of
     * the clicked view, e.g. source 2 reports R.id.deleteIV.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        if (sourceId == 1) {
            IndexedItemCallback<SkuEntity> skuCallback = this.mSkuCallback;
            SkuEntity sku = this.mSku;
            if (skuCallback != null) {
                skuCallback.onIndexedItem(R.id.itemLL, sku);
            }
        }
        else if (sourceId == 2) {
            IndexedItemCallback<SkuEntity> skuCallback = this.mSkuCallback;
            SkuEntity sku = this.mSku;
            if (skuCallback != null) {
                skuCallback.onIndexedItem(R.id.deleteIV, sku);
            }
        }
        else if (sourceId == 3) {
            IndexedItemCallback<SkuEntity> skuCallback = this.mSkuCallback;
            SkuEntity sku = this.mSku;
            if (skuCallback != null) {
                skuCallback.onIndexedItem(R.id.addIV, sku);
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SkuEntity sku = this.mSku;
        boolean checked = this.mChecked;
        // checked ? DecimalMath.formatQuantity(sku.inputQty) : sku.stockShow
        java.lang.String quantityText = null;
        java.lang.String skuSkuShow;
        // DecimalMath.formatQuantity(sku.getQuantity())
        java.lang.String displayQuantity;
        // Mask 0xa (sku or full refresh): a null SKU yields a null name and formats a quantity of
        // 0.0 for the input field.
        if ((dirtyFlags & 0xaL) != 0) {
                double quantity;
                if (sku != null) {
                        skuSkuShow = sku.skuShow;
                        quantity = sku.getQuantity();
                }
                else {
                        skuSkuShow = null;
                        quantity = 0.0;
                }
                displayQuantity = DecimalMath.formatQuantity(quantity);
        }
        else {
                skuSkuShow = null;
                displayQuantity = null;
        }
        // checked ? View.VISIBLE : View.GONE
        int checkedViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0xeL) != 0) {
                if ((dirtyFlags & 0xcL) != 0) {
                        if (checked) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                }
                // marks which branch of quantityText has to be evaluated
                if ((dirtyFlags & 0xeL) != 0) {
                        if (checked) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                        checkedViewVISIBLEViewGONE = ((checked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        java.lang.String stockShow = null;
        java.lang.String inputQtyText = null;
        // Example: with checked false, the 0x40 bit selects sku.stockShow and inputQtyText stays
        // null; with checked true, only the formatted inputQty is built.
        if ((dirtyFlags & 0xc0L) != 0) {
                stockShow = ((dirtyFlags & 0x40L) != 0 && sku != null) ? sku.stockShow : null;
                inputQtyText = ((dirtyFlags & 0x80L) != 0) ? DecimalMath.formatQuantity(sku != null ? sku.inputQty : 0.0) : null;
        }
        if ((dirtyFlags & 0xeL) != 0) {
                quantityText = ((checked) ? (inputQtyText) : (stockShow));
        }
        // The listeners are final and never change, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {
            this.icon.setOnClickListener(addClickListener);
            this.deleteButton.setOnClickListener(deleteClickListener);
            this.container.setOnClickListener(itemClickListener);
        }
        // Unchecked rows hide the icon and delete button and disable the quantity input; checking
        // restores all three.
        if ((dirtyFlags & 0xcL) != 0) {
            this.icon.setVisibility(checkedViewVISIBLEViewGONE);
            this.deleteButton.setVisibility(checkedViewVISIBLEViewGONE);
            this.quantityInput.setEnabled(checked);
        }
        // quantityInput shows the formatted getQuantity() value, which is separate from the
        // tvQuantity text that checked selects.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.tvSkuName, skuSkuShow);
            TextViewBindingAdapter.setText(this.quantityInput, displayQuantity);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.tvQuantity, quantityText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings here, so this binding's own flags are the whole answer.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resetting to 0x8 drives every block: each tested mask contains that bit except
                // 0xc0, which is reached through the branch bits set from 0xe.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
