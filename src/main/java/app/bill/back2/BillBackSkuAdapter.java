/*
 * Lists the SKUs of one product row and turns a quantity change in any SKU row into a callback
 * carrying the product position, the row index and the SKU index. After the callback runs, the
 * SKU's value view is rewritten from its quantity, so any adjustment the callback made is shown.
 */
package app.bill.back2;

import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import app.listener.IndexedSkuCallback;

import app.util.DecimalMath;

import app.binding2.SkuItemBinding17;

public class BillBackSkuAdapter extends BindingListAdapter<SkuItemBinding17, SkuEntity> {

    /**
     * Fixed at construction; in the product adapter the wrapping callback ignores it and sends the
     * current bill position instead.
     */
    private final int productPosition;
    private int rowPosition;
    private IndexedSkuCallback<SkuEntity> skuCallback;

    public BillBackSkuAdapter(int productPosition, int rowPosition, IndexedSkuCallback<SkuEntity> skuCallback) {
        super(null);
        this.productPosition = productPosition;
        this.rowPosition = rowPosition;
        this.skuCallback = skuCallback;
    }

    /**
     * With no callback set nothing happens, and the value text is not refreshed either.
     */
    private void onQuantityChanged(ViewHolder<SkuItemBinding17> holder, int position, SkuEntity entity) {
        if (skuCallback != null) {
            skuCallback.onSkuChanged(productPosition, rowPosition, position , entity);
            holder.binding.valueView.setText(DecimalMath.formatQuantity(entity.quantity));
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.bill_back_sku_item;
    }

    @Override
    protected boolean isSameItem(SkuEntity oldItem, SkuEntity newItem) {
        return false;
    }

    @Override
    public void onBindViewHolder(ViewHolder<SkuItemBinding17> holder, int position) {
        super.onBindViewHolder(holder, position);
        final SkuEntity entity = items.get(position);
        holder.binding.setSku(entity);
        // A new handler is made on every bind so that it captures the current holder.
        holder.binding.setHandler((pos, sku) -> onQuantityChanged(holder, pos, sku));
        holder.binding.executePendingBindings();
    }

    public void setSkuCallback(IndexedSkuCallback<SkuEntity> skuCallback) {
        this.skuCallback = skuCallback;
    }

    public void setRowPosition(int rowPosition) {
        this.rowPosition = rowPosition;
    }
}
