/*
 * Binds one warehouse product row. Setting the product marks bit 1, the index bit 2, the listener
 * bit 4, and invalidateAll sets bit 8. Product fields fill the name, unit, stock and lack views.
 * Title and subtitle come from WarehouseTextFormatter using both the product and the index, so
 * they are redone when either changes. A click on itemLayout goes through a PositionClickListener
 * to onItemClick, which hands the product to the listener. Bit 4 is in no mask executeBindings
 * checks, because the listener is read only at click time.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.click.PositionClickListener;
import app.warehouse.WarehouseTextFormatter;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.warehouse.WarehouseProductBean;

import ui.binding.TextViewBindings;
import app.listener.IndexedItemCallback;
import app.util.DecimalMath;
public class WarehouseProductItemBinding extends WarehouseProductBinding implements PositionClickListener.OnItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // row1LL has an id but no binding tag, so it sits in slot 10.
        sViewsWithIds.put(R.id.row1LL, 10);
    }

    @NonNull
    private final TextView nameTV;
    @NonNull
    private final TextView unitTV;
    @NonNull
    private final TextView lackTV;
    @NonNull
    private final TextView stockTV;
    @NonNull
    private final View.OnClickListener selectClickListener;
    @NonNull
    private final TextView subtitleTV;
    @NonNull
    private final TextView titleTV;

    private long dirtyFlags = -1;

    public WarehouseProductItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private WarehouseProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the superclass constructor: root layout (0), row1LL (10), then the
        // layouts in slots 3, 6 and 7.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (LinearLayout) bindings[10], (LinearLayout) bindings[3], (LinearLayout) bindings[6], (LinearLayout) bindings[7]);
        this.itemLayout.setTag(null);
        this.nameTV = (TextView) bindings[1];
        this.nameTV.setTag(null);
        this.unitTV = (TextView) bindings[2];
        this.unitTV.setTag(null);
        this.subtitleTV = (TextView) bindings[4];
        this.subtitleTV.setTag(null);
        this.titleTV = (TextView) bindings[5];
        this.titleTV.setTag(null);
        this.stockTV = (TextView) bindings[8];
        this.stockTV.setTag(null);
        this.lackTV = (TextView) bindings[9];
        this.lackTV.setTag(null);
        this.leftLayout.setTag(null);
        this.centerLayout.setTag(null);
        this.rightLayout.setTag(null);
        setRootTag(root);
        // There is only one click target, so onItemClick ignores the id it is given.
        this.selectClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setListener(@Nullable IndexedItemCallback<WarehouseProductBean> selectCallback) {
        this.listener = selectCallback;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setWarehouseProduct(@Nullable WarehouseProductBean warehouseProduct) {
        this.warehouseProduct = warehouseProduct;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setIndex(int index) {
        this.index = index;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    /**
     * Any click reports R.id.constraint with the current product, which may be null; a null
     * listener ignores it.
     */
    @Override
    public final void onItemClick(int position, View v) {
        WarehouseProductBean warehouseProduct = this.warehouseProduct;
        IndexedItemCallback<WarehouseProductBean> selectCallback = this.listener;
        if ((selectCallback != null ? 1 : 0) != 0) {
            selectCallback.onIndexedItem(R.id.constraint, warehouseProduct);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WarehouseProductBean product = this.warehouseProduct;
        int position = this.index;
        String productNameStr = null;
        // Mask 11 is the product bit, the index bit or the full refresh bit; title and subtitle
        // depend on both product and index.
        long titleDirty = dirtyFlags & 11;
        String unitNameStr;
        String lackQtyStr;
        String stockStr;
        String titleStr;
        String subtitleStr;
        if (titleDirty != 0) {
            // When only setIndex ran (flags = 2), this branch is skipped and the product strings
            // stay null. They are not written, because their writes below are gated on mask 9.
            if ((dirtyFlags & 9) != 0) {
                String openableStock = null;
                String lackQty;
                String stock;
                String productName;
                if (product != null) {
                    unitNameStr = product.unitName;
                    productName = product.productName;
                    openableStock = product.openableStock;
                    lackQty = product.lackQty;
                    stock = product.stock;
                } else {
                    unitNameStr = null;
                    productName = null;
                    lackQty = null;
                    stock = null;
                }
                // The stock text is the normalized stock, then the R.string.line resource, then
                // the normalized openable stock.
                String openableStockStr = DecimalMath.normalizeQuantity(openableStock);
                lackQtyStr = DecimalMath.normalizeQuantity(lackQty);
                String stockPrefix = DecimalMath.normalizeQuantity(stock) + this.stockTV.getResources().getString(R.string.line);
                stockStr = stockPrefix + openableStockStr;
                productNameStr = productName;
            } else {
                unitNameStr = null;
                stockStr = null;
                lackQtyStr = null;
            }
            // The formatter receives the product even when it is null, together with the row
            // index.
            titleStr = WarehouseTextFormatter.formatTitle(product, position);
            subtitleStr = WarehouseTextFormatter.formatSubtitle(product, position);
        } else {
            subtitleStr = null;
            unitNameStr = null;
            titleStr = null;
            stockStr = null;
            lackQtyStr = null;
        }
        // The listener is final and created once, so it is attached only on a full refresh.
        if ((dirtyFlags & 8) != 0) {
            this.itemLayout.setOnClickListener(this.selectClickListener);
        }
        if ((dirtyFlags & 9) != 0) {
            TextViewBindings.setTextIfChanged(this.nameTV, productNameStr);
            TextViewBindings.setTextIfChanged(this.unitTV, unitNameStr);
            TextViewBindings.setTextIfChanged(this.stockTV, stockStr);
            TextViewBindings.setTextIfChanged(this.lackTV, lackQtyStr);
        }
        if (titleDirty != 0) {
            TextViewBindings.setTextIfChanged(this.subtitleTV, subtitleStr);
            TextViewBindings.setTextIfChanged(this.titleTV, titleStr);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 falls inside masks 9 and 11, so a full refresh rewrites every text view.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }
}
