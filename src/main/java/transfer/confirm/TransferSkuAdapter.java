/*
 * Shows the SKUs of one product row, each with a quantity field, and reports SKU events to the
 * listener set by TransferProductAdapter along with the parent row's position. Button callbacks
 * pass their own action id, while typed text is stored on the SKU's tempString and reported with
 * the quantityTV id. setSkuListener must be called before any row reports an event.
 */
package transfer.confirm;

import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import app.listener.PositionCallback;

import app.util.EditTextUtils;
import app.util.DecimalMath;

import app.binding2.SkuPickItemBinding;

public class TransferSkuAdapter extends BindingListAdapter<SkuPickItemBinding, SkuEntity> {

    private PositionCallback<SkuEntity> skuListener;
    private int parentPosition;
    private boolean editable;

    @Override
    public void onBindViewHolder(ViewHolder<SkuPickItemBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        SkuEntity sku = items.get(position);
        holder.binding.setSku(sku);
        holder.binding.setChecked(editable);
        holder.binding.setSkuCallback((pos, item) -> onSkuQuantityChange(holder, pos, item));
        EditTextUtils.bindTextWatcher(holder.binding.quantityInput, s -> onSkuQuantityInput(sku, s));
        holder.binding.executePendingBindings();
    }

    /**
     * After the listener updates the SKU, the field is rewritten with the formatted quantity so it
     * matches the stored value.
     */
    private void onSkuQuantityChange(ViewHolder<SkuPickItemBinding> holder, int position, SkuEntity item) {
        skuListener.onPositionChanged(parentPosition, position, item);
        holder.binding.quantityInput.setText(DecimalMath.formatQuantity(item.quantity));
    }

    private void onSkuQuantityInput(SkuEntity item, String s) {
        item.tempString = s;
        skuListener.onPositionChanged(parentPosition, R.id.quantityTV, item);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.transfer_confirm_sku_item;
    }

    @Override
    protected boolean isSameItem(SkuEntity oldItem, SkuEntity newItem) {
        // Two SKUs count as the same item when their getKey values are equal under ==.
        return oldItem.getKey() == newItem.getKey();
    }

    public void setSkuListener(PositionCallback<SkuEntity> skuListener) {
        this.skuListener = skuListener;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }
}
