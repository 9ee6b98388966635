/*
 * Lists bill products, and each row holds its own nested TelvoNiaSkuAdapter for that product's
 * SKUs. Each holder gets its nested adapter once, in onCreateViewHolder. onBindViewHolder reuses
 * it, loading the product's skus, the row position and the edit mode. Product taps come back
 * through this adapter as an IndexedItemCallback and go to productListener together with billType.
 * SKU events go from the nested adapter straight to skuListener. setEditMode rebinds every row, so
 * both levels pick up the new mode.
 */
package telvonia;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import app.binding2.BillProductBinding3;
import app.listener.IndexedItemCallback;
import app.listener.IndexedSkuCallback;
import app.listener.PositionCallback;
import app.ui.BindingListAdapter;

/**
 * Inner product adapter
 */
public class TelvoNiaProductAdapter extends BindingListAdapter<BillProductBinding3, BillProduct>
    implements IndexedItemCallback<BillProduct> {
  private final PositionCallback<BillProduct> productListener;
  private final IndexedSkuCallback<SkuEntity> skuListener;
  private boolean editMode;
  private int billType;

  public TelvoNiaProductAdapter(int billType,
                                  PositionCallback<BillProduct> productListener,
                                  IndexedSkuCallback<SkuEntity> skuListener) {
    // No outside item callback is passed. The binding gets this adapter through setProductList,
    // and onIndexedItem forwards the events.
    super(null);
    this.billType = billType;
    this.productListener = productListener;
    this.skuListener = skuListener;
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder<BillProductBinding3> holder, int position) {
    BillProduct product = items.get(position);
    holder.binding.setProduct(product);
    holder.binding.setEditable(editMode);
    holder.binding.setProductList(this);

    TelvoNiaSkuAdapter adapter = holder.binding.getPresenter();
    adapter.setItems(product.skus);
    // Holders are recycled, so the nested adapter is told its product's current row position on
    // every bind. skuListener later receives that position as the parent position.
    adapter.setPosition(position);
    adapter.setEditMode(editMode);
    adapter.notifyDataSetChanged();
    holder.binding.executePendingBindings();
  }

  @NonNull @Override
  public ViewHolder<BillProductBinding3> onCreateViewHolder(ViewGroup parent, int viewType) {
    ViewHolder<BillProductBinding3> holder = super.onCreateViewHolder(parent, viewType);
    // billType goes in as the nested adapter's parentId, and its position starts at 0 until the
    // first bind.
    TelvoNiaSkuAdapter adapter = new TelvoNiaSkuAdapter(billType, 0, skuListener);
    holder.binding.setPresenter(adapter);
    holder.binding.itemsRecycler.setAdapter(adapter);
    return holder;
  }

  @Override protected boolean isSameItem(BillProduct newItem, BillProduct oldItem) {
    // While editing, no two products match, so every row is treated as changed.
    return newItem.getId() == oldItem.getId() && !editMode;
  }

  @Override
  public void onIndexedItem(int position, BillProduct item) {
    if (productListener != null) {
      // A null productListener makes product taps a no-op.
      productListener.onPositionChanged(billType, position, item);
    }
  }

  public void setEditMode(boolean edit) {
    editMode = edit;
    notifyDataSetChanged();
  }

  @Override protected int getLayoutRes() {
    return R.layout.bill_back_r_product_item;
  }
}
