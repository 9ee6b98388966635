/*
 * Binds one warehouse stock entry to a row that shows its name, stock and openable stock, and
 * passes a tap on the row to a callback along with a view id. Each setter stores the bean or the
 * callback, marks a dirty bit, notifies observers and requests a rebind. executeBindings snapshots
 * and clears the bits, normalizes both quantity strings with DecimalMath, and writes the three
 * texts only when the item bit or the full-rebind bit is set. The row's click listener is set only
 * on a full rebind.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.report.stock.ProductWarehouseBean;

import ui.binding.TextViewBindings;
import app.ui.click.PositionClickListener;
import app.listener.IndexedItemCallback;
import app.util.DecimalMath;
public class ProductWarehouseItemBinding extends ProductWarehouseBinding implements PositionClickListener.OnItemClickListener {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final TextView nameView;
    private final TextView openableStockView;
    private final TextView stockView;
    // 1 = warehouse item, 2 = warehouse item holder, 4 = full rebind
    private long dirtyFlags;

    static {
        includes = null;
        viewsWithIds = null;
    }

    public ProductWarehouseItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root LinearLayout at 0, and the name, stock and openable stock views at
        // 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private ProductWarehouseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0]);
        // invalidateAll below replaces this value with bit 4 alone.
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.stockView = (TextView) bindings[2];
        this.stockView.setTag(null);
        this.openableStockView = (TextView) bindings[3];
        this.openableStockView.setTag(null);
        setRootTag(root);
        this.callback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setWarehouseItem(ProductWarehouseBean WarehouseItem) {
        this.warehouseItem = WarehouseItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setWarehouseItemHolder(IndexedItemCallback<ProductWarehouseBean> WarehouseItemHolder) {
        // Bit 2 is not part of any mask in executeBindings, because onItemClick reads the holder
        // when the row is tapped.
        this.warehouseItemHolder = WarehouseItemHolder;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }


    private final View.OnClickListener callback;

    @Override
    public final void onItemClick(int id, View view) {
        ProductWarehouseBean item = ProductWarehouseItemBinding.this.warehouseItem;
        IndexedItemCallback<ProductWarehouseBean> valueHolder = ProductWarehouseItemBinding.this.warehouseItemHolder;
        if (valueHolder != null) {
            // Delivers R.id.barLL together with whatever item is set at tap time, which may be
            // null. Without a holder the tap is dropped.
            valueHolder.onIndexedItem(R.id.barLL, item);
        }
    }

    @Override
    protected void executeBindings() {
        String nameStr;
        String stockValue;
        String openableStockValue;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ProductWarehouseBean item = ProductWarehouseItemBinding.this.warehouseItem;
        // Mask 5 is the item bit 1 or the full-rebind bit 4. Example: setWarehouseItem sets bit 1,
        // and 1 & 5 = 1, so the name and both stocks are read and written. A change to the holder
        // alone gives 2 & 5 = 0 and leaves the texts as they are.
        long dirtyFlagsv5 = dirtyFlags & 5L;
        if (dirtyFlagsv5 != 0) {
            if (item != null) {
                openableStockValue = item.getOpenableStock();
                nameStr = item.getName();
                stockValue = item.getStock();
            } else {
                // With no item, the three strings start as null, and both quantities still pass
                // through normalizeQuantity before binding.
                openableStockValue = null;
                stockValue = null;
                nameStr = null;
            }
            openableStockValue = DecimalMath.normalizeQuantity(openableStockValue);
            stockValue = DecimalMath.normalizeQuantity(stockValue);
        } else {
            openableStockValue = null;
            stockValue = null;
            nameStr = null;
        }
        // The listener reads the item when tapped, so attaching it once per full rebind is enough.
        if ((4 & dirtyFlags) != 0) {
            this.rootLayout.setOnClickListener(this.callback);
        }
        if (dirtyFlagsv5 != 0) {
            TextViewBindings.setTextIfChanged(this.nameView, nameStr);
            TextViewBindings.setTextIfChanged(this.stockView, stockValue);
            TextViewBindings.setTextIfChanged(this.openableStockView, openableStockValue);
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
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
