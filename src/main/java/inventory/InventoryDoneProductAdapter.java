/*
 * Shows done products, marking one selected product and giving each row a nested BatchAdapter of
 * its batches. The nested adapter is made once per view holder in onCreateViewHolder and kept in
 * the binding, and each bind refills it with the bound product's batch list. The fragment sets the
 * selection and then redraws the whole list.
 */
package inventory;

import android.view.ViewGroup;

import app.binding2.InventoryDoneBinding2;
import app.listener.IndexedItemCallback;
import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.inventory.InventoryDoneProduct;

public class InventoryDoneProductAdapter extends
        BindingListAdapter<InventoryDoneBinding2, InventoryDoneProduct> {

    private InventoryDoneProduct selectedProduct;

    public InventoryDoneProductAdapter(IndexedItemCallback<InventoryDoneProduct> callback) {
        super(callback);
    }

    @Override
    public void onBindViewHolder(ViewHolder<InventoryDoneBinding2> holder, int position) {
        final InventoryDoneProduct inventoryDoneProduct = items.get(position);
        holder.binding.setDoneProduct(inventoryDoneProduct);
        // Selection is compared by reference, so only the identical object counts; an equal copy
        // from a reload does not.
        holder.binding.setSelected(inventoryDoneProduct == selectedProduct);
        holder.binding.setProductList(callback);

        BatchAdapter batchAdapter = holder.binding.getFilter();
        batchAdapter.setItems(inventoryDoneProduct.batchList);
        // Redrawn in full because a recycled holder may still show another product's batches.
        batchAdapter.notifyDataSetChanged();

        holder.binding.executePendingBindings();
    }

    @Override
    public ViewHolder<InventoryDoneBinding2> onCreateViewHolder(ViewGroup parent,
            int viewType) {
        ViewHolder<InventoryDoneBinding2> viewHolder = super.onCreateViewHolder(parent, viewType);

        BatchAdapter adapter = new BatchAdapter();
        viewHolder.binding.setFilter(adapter);
        viewHolder.binding.recyclerView.setAdapter(adapter);

        return viewHolder;
    }

    public InventoryDoneProduct getSelectedProduct() {
        return selectedProduct;
    }

    public void setSelectedProduct(
            InventoryDoneProduct selectedProduct) {
        this.selectedProduct = selectedProduct;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.inventory_done_product_item;
    }

    @Override
    protected boolean isSameItem(InventoryDoneProduct oldItem, InventoryDoneProduct item) {
        // Returning false means no two products ever count as the same item.
        return false;
    }
}
