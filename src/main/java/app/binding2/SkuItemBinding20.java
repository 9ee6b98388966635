/*
 * Binds one SkuEntity to a row of three text views inside a container layout: the SKU label, the
 * formatted quantity and the formatted input quantity. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the flags under a lock
 * and updates only the views whose bits are set. A click on the container reaches onItemClick
 * through PositionClickListener, which passes the current sku to the skuSelection callback.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.binding.TextViewBindings;
import app.ui.click.PositionClickListener;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;
import app.listener.IndexedItemCallback;
import app.util.DecimalMath;

public class SkuItemBinding20 extends SkuItemBinding19 implements PositionClickListener.OnItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final TextView skuShowView;
    @NonNull
    private final TextView quantityView;
    @NonNull
    private final View.OnClickListener itemClickListener;

    public SkuItemBinding20(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Position 0 is the container and position 3 is the inherited nameText, both passed to the
     * superclass; positions 1 and 2 are this class's own text views. Each setTag(null) clears the
     * tag the view carried once it has been found.
     */
    private SkuItemBinding20(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            );
        this.container.setTag(null);
        this.skuShowView = (TextView) bindings[1];
        this.skuShowView.setTag(null);
        this.quantityView = (TextView) bindings[2];
        this.quantityView.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        itemClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets only the full-rebind bit 0x8 and drops any other pending bits. The next
                // pass still refreshes the texts, because 0x8 is inside the 0xc mask, and it
                // re-attaches the click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setSkuSelection(@Nullable IndexedItemCallback<SkuEntity> skuSelection) {
        this.skuSelection = skuSelection;
        synchronized(this) {
            // This sets bit 0x1, but executeBindings never tests it, because onItemClick reads the
            // callback field at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setSku(@Nullable SkuEntity sku) {
        this.sku = sku;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setChecked(boolean Checked) {
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Both fields are read at click time, so the latest callback and sku are used without
        // waiting for a rebind. With a null callback the click does nothing; a null sku is still
        // passed on.
        IndexedItemCallback<SkuEntity> skuSelection = this.skuSelection;

        // skuSelection != null
        boolean skuSelectionJavaLangObjectNull = false;
        SkuEntity sku = this.sku;

        skuSelectionJavaLangObjectNull = (skuSelection) != (null);
        if (skuSelectionJavaLangObjectNull) {
            skuSelection.onIndexedItem(R.id.itemLL, sku);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SkuEntity sku = this.sku;
        // sku.skuShow
        String modelSkuShow = null;
        // sku.quantity
        double modelQuantity = 0.0;
        // formatted sku.quantity
        String doubleQuantityStr = null;
        // sku.inputQty
        double modelInputQty = 0.0;
        // formatted sku.inputQty
        String modelInputQtyString = null;

        // 0xc combines the sku bit 0x4 and the full-rebind bit 0x8. With a null sku, skuShow stays
        // null and both quantities are formatted from 0.0.
        if ((dirtyFlags & 0xcL) != 0) {

                if (sku != null) {
                    modelSkuShow = sku.skuShow;
                    modelQuantity = sku.getQuantity();
                    modelInputQty = sku.inputQty;
                }

                doubleQuantityStr = DecimalMath.formatQuantity(modelQuantity);
                modelInputQtyString = DecimalMath.formatQuantity(modelInputQty);
        }
        // batch: 0x8
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full rebind. After setSku alone the flags are 0x4, and 0x4 & 0x8
            // is 0, so the listener attached earlier stays in place.
            this.container.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindings.setTextIfChanged(this.skuShowView, modelSkuShow);
            TextViewBindings.setTextIfChanged(this.quantityView, doubleQuantityStr);
            // The inherited nameText shows the formatted inputQty.
            TextViewBindings.setTextIfChanged(this.nameText, modelInputQtyString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): skuSelection
        flag 2 (0x4L): sku
        flag 3 (0x8L): null
    flag mapping end*/
}
