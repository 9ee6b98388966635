/*
 * Lists the SKUs of one product row and exposes edit mode to each row's binding as shown. Each SKU
 * event is reported with the parent id, the parent row position and the SKU's own position.
 * TelvoNiaProductAdapter creates it and sets its items, position and edit mode on each bind.
 */
package telvonia;

import androidx.annotation.NonNull;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import app.binding2.SkuItemBinding9;
import app.listener.IndexedItemCallback;
import app.listener.IndexedSkuCallback;
import app.ui.BindingListAdapter;

/**
 * Inner sku adapter
 */
public class TelvoNiaSkuAdapter extends BindingListAdapter<SkuItemBinding9, SkuEntity>
    implements IndexedItemCallback<SkuEntity> {
  private final IndexedSkuCallback<SkuEntity> skuListener;
  private final int parentId;
  private boolean editMode;
  /**
   * This is the parent product's row position, separate from the SKU index that onIndexedItem
   * receives.
   */
  private int position;

  public TelvoNiaSkuAdapter(int parentId, int position, IndexedSkuCallback<SkuEntity> skuListener) {
    super(null);
    this.parentId = parentId;
    this.position = position;
    this.skuListener = skuListener;
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder<SkuItemBinding9> holder, int position) {
    super.onBindViewHolder(holder, position);

    SkuEntity sku = items.get(position);
    holder.binding.setSku(sku);
    holder.binding.setShown(editMode);
    holder.binding.setCallback(this);
    holder.binding.executePendingBindings();
  }

  @Override
  public void onIndexedItem(int position, SkuEntity item) {
    if (skuListener != null) {
      // For example, the third SKU in the second product row reports (parentId, 1, 2, sku).
      skuListener.onSkuChanged(parentId, this.position, position, item);
    }
  }

  public void setEditMode(boolean editMode) {
    this.editMode = editMode;
    notifyDataSetChanged();
  }

  public void setPosition(int position) {
    // No notify here: the value is read only when a SKU event is forwarded.
    this.position = position;
  }

  @Override protected int getLayoutRes() {
    return R.layout.bill_back_r_sku_item;
  }

  @Override protected boolean isSameItem(SkuEntity oldItem, SkuEntity newItem) {
    // Always false, so diffing never treats an old and a new SKU as the same item.
    return false;
  }
}
