/*
 * Binds a warehouse product detail screen with an included toolbar. A detail item, a keyword, a
 * loading flag and a click listener each set a dirty bit. executeBindings formats the item's
 * stock, price and amount strings with DecimalMath, sets the summary texts, ties the checkbox's
 * checked state to loading, and passes the keyword and listener to the toolbar. A reused
 * ProductClickListener wraps the outer listener for the checkbox. The toolbar's own bindings are
 * flushed at the end of each pass and are included in hasPendingBindings and invalidateAll.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.DecimalMath;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.warehouse.product.WarehouseProductDetailItem;

public class WarehouseProductListBinding extends WarehouseProductDetailFragmentBinding {

    /**
     * mapBindings uses these to place the toolbar include at slot 14 and the header, swipe layout
     * and list views, which only have ids, at slots 15 to 17; 18 slots in all.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final android.widget.TextView tvTotalQuantity;
    private final android.widget.TextView tvStock;
    private final android.widget.TextView tvOpenableStock;
    private final android.widget.TextView tvLackQty;
    private final android.widget.TextView tvPrice;
    private final android.widget.TextView tvAmount;
    // variables
    private ProductClickListener clickListenerImpl;

    /**
     * Bits: 0x2 keyword, 0x4 item, 0x8 click listener, 0x10 loading, 0x20 full refresh;
     * invalidateAll in the constructor replaces the initial -1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(
            0, new String[]{"toolbar"},
            new int[]{14},
            new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerLL, 15);
        sViewsWithIds.put(R.id.swipeLayout, 16);
        sViewsWithIds.put(R.id.listRV, 17);
    }

    public WarehouseProductListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private WarehouseProductListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the order the base class constructor declares its view parameters; a
        // mismatch in order or type throws ClassCastException at construction.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[16]
            , (app.binding2.ToolbarBinding) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            );
        this.container.setTag(null);
        this.headerPanel.setTag(null);
        this.filterPanel.setTag(null);
        this.summaryPanel.setTag(null);
        // These six text views exist only in this binding, taken from slots 10 to 13, 6 and 7.
        this.tvTotalQuantity = (android.widget.TextView) bindings[10];
        this.tvTotalQuantity.setTag(null);
        this.tvStock = (android.widget.TextView) bindings[11];
        this.tvStock.setTag(null);
        this.tvOpenableStock = (android.widget.TextView) bindings[12];
        this.tvOpenableStock.setTag(null);
        this.tvLackQty = (android.widget.TextView) bindings[13];
        this.tvLackQty.setTag(null);
        this.tvPrice = (android.widget.TextView) bindings[6];
        this.tvPrice.setTag(null);
        this.tvAmount = (android.widget.TextView) bindings[7];
        this.tvAmount.setTag(null);
        this.emptyText.setTag(null);
        this.selectAllBox.setTag(null);
        setContainedBinding(this.toolbar);
        this.totalPanel.setTag(null);
        this.operationPanel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Each setter stores its value, sets its bit under the lock, notifies observers with a
     * property id and requests a rebind; the bit decides which blocks the next pass runs.
     */
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setKeyword(java.lang.String Keyword) {
        this.mKeyword = Keyword;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setItem(WarehouseProductDetailItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String keyword = this.mKeyword;
        WarehouseProductDetailItem item = this.mItem;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        boolean loading = this.mLoading;
        java.lang.String itemStockDecimalMathSItemStock = null;
        java.lang.String itemPriceDecimalMathHItemPrice = null;
        // total_quantity_unit_name + item.unitName + bracket_end
        java.lang.String totalQuantityText = null;
        java.lang.String itemAmountDecimalMathFItemAmount = null;
        java.lang.String itemOpenableStockDecimalMathSItemOpenableStock = null;
        java.lang.String itemLackQtyDecimalMathSItemLackQty = null;
        java.lang.String item_warehouseName = null;

        // All item-derived texts are recomputed together when the item changes or a full refresh
        // is pending; with a null item, every raw field stays null before formatting.
        if ((dirtyFlags & 0x24L) != 0) {
                java.lang.String item_amount = null;
                java.lang.String item_openableStock = null;
                java.lang.String item_lackQty = null;
                java.lang.String item_unitName = null;
                java.lang.String item_stock = null;
                java.lang.String item_price = null;
                if (item != null) {
                        item_amount = item.amount;
                        item_openableStock = item.openableStock;
                        item_lackQty = item.lackQty;
                        item_unitName = item.unitName;
                        item_warehouseName = item.warehouseName;
                        item_stock = item.stock;
                        item_price = item.price;
                }
                itemAmountDecimalMathFItemAmount = DecimalMath.formatAmountString(item_amount);
                itemOpenableStockDecimalMathSItemOpenableStock = DecimalMath.normalizeQuantity(item_openableStock);
                itemLackQtyDecimalMathSItemLackQty = DecimalMath.normalizeQuantity(item_lackQty);
                // Builds the label as the total_quantity_unit_name string, then the unit name,
                // then bracket_end, reading resources through tvTotalQuantity.
                java.lang.String totalQuantityPrefix = tvTotalQuantity.getResources().getString(com.welbelor.jdxs.R.string.total_quantity_unit_name) + item_unitName;
                itemStockDecimalMathSItemStock = DecimalMath.normalizeQuantity(item_stock);
                itemPriceDecimalMathHItemPrice = DecimalMath.normalizePriceString(item_price);
                totalQuantityText = totalQuantityPrefix + tvTotalQuantity.getResources().getString(com.welbelor.jdxs.R.string.bracket_end);
        }
        ProductClickListener clickListenerValue = null;
        // A null listener leaves clickListenerValue null, so the checkbox loses its click handler;
        // otherwise the lazily created wrapper is reused and only its target changes.
        if (((dirtyFlags & 0x28L) != 0) && (clickListener != null)) {
                ProductClickListener impl = this.clickListenerImpl;
                if (impl == null) {
                        impl = new ProductClickListener();
                        this.clickListenerImpl = impl;
                }
                clickListenerValue = impl.setListener(clickListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.tvTotalQuantity, totalQuantityText);
            TextViewBindingAdapter.setText(this.tvStock, itemStockDecimalMathSItemStock);
            TextViewBindingAdapter.setText(this.tvOpenableStock, itemOpenableStockDecimalMathSItemOpenableStock);
            TextViewBindingAdapter.setText(this.tvLackQty, itemLackQtyDecimalMathSItemLackQty);
            TextViewBindingAdapter.setText(this.tvPrice, itemPriceDecimalMathHItemPrice);
            TextViewBindingAdapter.setText(this.tvAmount, itemAmountDecimalMathFItemAmount);
            TextViewBindingAdapter.setText(this.emptyText, item_warehouseName);
        }
        // CompoundButtonBindingAdapter.setChecked touches the box only when the value differs from
        // its current state, so repeated passes do not re-fire its change listener.
        if ((dirtyFlags & 0x30L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.selectAllBox, loading);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.selectAllBox.setOnClickListener(clickListenerValue);
            // The toolbar receives the raw listener, not the wrapper; the toolbar's own pass
            // applies it.
            this.toolbar.setClickHandler(clickListener);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Example: setKeyword("abc") sets 0x2, so mask 0x22 matches and only the toolbar title
            // changes in that pass.
            this.toolbar.setTitle(keyword);
        }
        // Runs the toolbar's pending bindings now, so the title and click handler set above reach
        // its views in this pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has bits set or the included toolbar still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 appears in every mask tested in executeBindings, so assigning it alone
                // refreshes all views; the toolbar is invalidated as well so it also rebinds
                // fully.
                mDirtyFlags = 0x20L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Wrapper kept in clickListenerImpl: setListener returns null for a null value, so the view
     * gets no listener rather than a wrapper without a target.
     */
    public static class ProductClickListener implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;
        public ProductClickListener setListener(android.view.View.OnClickListener value) {
            listener = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.listener.onClick(view);
        }
    }
}
