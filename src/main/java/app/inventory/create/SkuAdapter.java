/*
 * Lists the SKUs of one product row inside InventoryCreateAdapter and reports SKU quantity changes
 * upward, together with the parent row position set by that adapter. Each change goes to
 * skuListener first, then the row shows the SKU's formatted quantity.
 */
package app.inventory.create;

import androidx.annotation.NonNull;

import app.binding2.SkuItemBinding;
import app.listener.PositionCallback;
import app.ui.BindingListAdapter;
import app.util.DecimalMath;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

public class SkuAdapter extends BindingListAdapter<SkuItemBinding
        , SkuEntity> {

    /**
     * Position of the owning product in the outer list; set on every outer bind and passed back
     * with each event.
     */
    private int parentPosition;

    private PositionCallback<SkuEntity> skuListener;

    private boolean editable;

    public SkuAdapter() {
        super(null);
    }

    /**
     * Returns without reporting when editable is true; otherwise skuListener must already be set,
     * since it is called without a null check.
     */
    private void onSkuQuantityChanged(ViewHolder<SkuItemBinding> holder, int position, SkuEntity sku) {
        if (editable) {
            return;
        }
        skuListener.onPositionChanged(parentPosition, position, sku);
        // Shown after the listener ran, so any change it made to sku.quantity appears.
        holder.binding.priceView.setText(DecimalMath.formatQuantity(sku.quantity));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<SkuItemBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        SkuEntity sku = items.get(position);
        holder.binding.setSku(sku);
        holder.binding.setSkuSelection((index, sd) -> onSkuQuantityChanged(holder, index, sd));
        holder.binding.executePendingBindings();
    }

    public void setSkuListener(PositionCallback<SkuEntity> skuListener) {
        this.skuListener = skuListener;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.inventory_create_sku_item;
    }

    @Override
    protected boolean isSameItem(@NonNull SkuEntity oldItem, @NonNull SkuEntity newItem) {
        return false;
    }

}
