/*
 * Binds the rows of an inventory-count list: each row shows one BillProduct with a number, a
 * quantity input and a nested SkuAdapter for its SKUs, created once per view holder. Row events go
 * out through the shared IndexedItemCallback: long presses, quantity changes from the binding's
 * callback, and typed quantities, which are tagged with the quantity view id. SKU changes go to
 * the separate skuListener with the parent row position, and the row's formula text is then
 * refreshed. setSelectedProduct and setEditable only store state that onBindViewHolder reads, so
 * rows must be rebound before they show it.
 */
package app.inventory.create;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding2.BillProductBinding7;
import app.listener.IndexedItemCallback;
import app.listener.PositionCallback;
import app.ui.BindingListAdapter;
import app.util.DecimalMath;
import app.util.EditTextUtils;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

public class InventoryCreateAdapter extends BindingListAdapter<BillProductBinding7, BillProduct> {

    /**
     * Receives SKU changes from every row's nested adapter; when null, those changes are dropped
     * and the row's formula text is not refreshed.
     */
    @Nullable
    private PositionCallback<SkuEntity> skuListener;
    /**
     * 当前商品
     */
    private BillProduct selectedProduct;
    /**
     * 是否可编辑
     */
    private boolean editable;
    /**
     * 盘点模式
     */
    private int quantityType;

    /**
     * Either callback may be null; the handlers below then ignore the events meant for it.
     */
    public InventoryCreateAdapter(@Nullable PositionCallback<SkuEntity> skuListener
            , @Nullable IndexedItemCallback<BillProduct> listener) {
        super(listener);
        this.skuListener = skuListener;
    }

    /**
     * Reports the long-pressed product with index 0, while quantity changes carry the row
     * position; the press is consumed only when a callback exists, otherwise false lets the system
     * handle it.
     */
    private boolean onItemLongClick(int position, ViewHolder<BillProductBinding7> holder, View view) {
        if (callback == null) {
            return false;
        }
        BillProduct product = items.get(position);
        callback.onIndexedItem(0, product);
        // Applies at once any binding changes the callback made to the product, instead of waiting
        // for the next frame.
        holder.binding.executePendingBindings();
        return true;
    }

    /**
     * The callback runs first, so the formula and formatted quantity shown afterwards reflect
     * whatever it changed on the product.
     */
    private void onQuantityChanged(ViewHolder<BillProductBinding7> holder, int position, BillProduct product) {
        if (callback == null) {
            return;
        }
        callback.onIndexedItem(position, product);
        refreshFormula(product, holder);
        holder.binding.inputView.setText(DecimalMath.formatQuantity(product.quantity));
    }

    private void applyTempQuantity(BillProduct product, ViewHolder<BillProductBinding7> holder, String text) {
        // The watcher also sees the code's own setText (bind, +/-): only a typed quantity counts.
        if (!holder.binding.inputView.hasFocus()) {
            return;
        }
        // The raw text is stored unparsed, so an empty or partial entry such as "1." is kept
        // exactly as typed.
        product.tempString = text;
        // The view id is sent as the index so the receiver can tell a typed quantity apart from a
        // position-based event.
        if (callback != null) {
            callback.onIndexedItem(R.id.productQuantityTV, product);
        }
        refreshFormula(product, holder);
    }

    /**
     * Redraws the row's formula text and its nested SKU list so both match the product after a
     * quantity change.
     */
    private void refreshFormula(BillProduct product, ViewHolder<BillProductBinding7> holder) {
        holder.binding.unitView.setText(product.formulaShow);
        holder.binding.getProductState().notifyDataSetChanged();
    }

    public void setSelectedProduct(BillProduct selectedProduct) {
        this.selectedProduct = selectedProduct;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<BillProductBinding7> holder, int position) {
        super.onBindViewHolder(holder, position);
        BillProduct product = items.get(position);
        // Rows are numbered from 1, so position 0 shows 1.
        holder.binding.setSelectedIndex(position + 1);
        holder.binding.setExpanded(editable);
        holder.binding.setMode(quantityType);
        // Only the row whose key equals the selected product's key gets true; with no selected
        // product every row gets false.
        boolean isEditable = selectedProduct != null
                && product.getKey() == selectedProduct.getKey();
        holder.binding.setEditable(isEditable);
        holder.binding.setBillProduct(product);
        // Listeners are set again on each bind because holders are reused for other products; the
        // lambdas capture this bind's position and product.
        holder.binding.rootLayout.setOnLongClickListener(
                arg0 -> onItemLongClick(position, holder, arg0));
        holder.binding.setCallback((index, pd) -> onQuantityChanged(holder, index, pd));
        EditTextUtils.bindTextWatcher(holder.binding.inputView
                , text -> applyTempQuantity(product, holder, text));
        // The adapter attached in onCreateViewHolder is refilled with this product's SKUs and
        // given the parent position, which it passes back with each SKU event.
        SkuAdapter adapter = holder.binding.getProductState();
        adapter.setItems(product.skus);
        adapter.setParentPosition(position);
        adapter.setSkuListener(new PositionCallback<SkuEntity>() {
            @Override
            public void onPositionChanged(int parentPosition, int position, SkuEntity data) {
                if (skuListener == null) {
                    return;
                }
                skuListener.onPositionChanged(parentPosition, position, data);
                // The formula is read from the current items at parentPosition after the listener
                // has run, so any change it made to the product is shown.
                holder.binding.unitView.setText(items.get(parentPosition).formulaShow);
            }
        });
        adapter.notifyDataSetChanged();
        holder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    public ViewHolder<BillProductBinding7> onCreateViewHolder(@NonNull ViewGroup viewGroup
            , int i) {
        // One SkuAdapter is made per holder and stored in the binding as productState, where
        // onBindViewHolder and refreshFormula fetch it again.
        ViewHolder<BillProductBinding7> holder = super.onCreateViewHolder(viewGroup, i);
        SkuAdapter adapter = new SkuAdapter();
        holder.binding.setProductState(adapter);
        holder.binding.listView.setAdapter(adapter);
        return holder;
    }

    public BillProduct getSelectedProduct() {
        return selectedProduct;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.inventory_create_item;
    }

    /**
     * Every pair of products is reported as different items.
     */
    @Override
    protected boolean isSameItem(@NonNull BillProduct oldItem, @NonNull BillProduct newItem) {
        return false;
    }

}
