/*
 * Lists one product's SKUs inside a product row. Before binding, the owning row sets the product
 * position and a listener. Each SKU quantity change is reported as product position, SKU index and
 * SKU, and the new quantity is then written into that SKU's row.
 */
package app.bill.product;

import app.binding2.SkuSummaryBinding;
import app.listener.PositionCallback;
import app.ui.BindingListAdapter;
import app.util.DecimalMath;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

public class BillSkuAdapter extends BindingListAdapter<SkuSummaryBinding, SkuEntity> {
    private PositionCallback<SkuEntity> skuListener;
    /**
     * This is the parent product's row position. The parameters named position in the methods
     * below are SKU indexes.
     */
    private int position;

    public void setSkuListener(PositionCallback<SkuEntity> listener) {
        this.skuListener = listener;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    private void onSkuQuantityChanged(ViewHolder<SkuSummaryBinding> holder, int position, SkuEntity sku) {
        // skuListener must be set before any quantity change fires, or this call throws. The
        // parent adapter sets it on every bind.
        skuListener.onPositionChanged(this.position, position, sku);

        // The new quantity is written straight to the view, without rebinding the row.
        holder.binding.quantityView.setText(DecimalMath.formatQuantity(sku.quantity));
    }

    @Override
    public void onBindViewHolder(ViewHolder<SkuSummaryBinding> holder, int position) {
        super.onBindViewHolder(holder, position);

        SkuEntity sku = items.get(position);
        holder.binding.setSku(sku);
        holder.binding.setCallback(((position1, sku1) ->
                onSkuQuantityChanged(holder, position1, sku1)
        ));
        holder.binding.executePendingBindings();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.bill_sku_item;
    }

    // 始终视为不同项
    @Override
    protected boolean isSameItem(SkuEntity oldItem, SkuEntity newItem) {
        return false;
    }
}
