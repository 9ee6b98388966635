/*
 * Binds product rows of a bill. Each row holds a nested SKU list whose adapter is created once per
 * view holder and refilled with the product's skus on every bind.
 */
package transferdetail;

import android.view.ViewGroup;

import app.binding2.BillProductBinding6;
import app.listener.IndexedItemCallback;
import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.product.BillProduct;

/**
 * Product rows of a transfer bill, each with its SKU list.
 */
public class TransferDetailAdapter extends BindingListAdapter<BillProductBinding6, BillProduct> {

    TransferDetailAdapter(IndexedItemCallback<BillProduct> listener) {
        super(listener);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.transfer_detail_item;
    }

    @Override
    protected boolean isSameItem(BillProduct oldItem, BillProduct newItem) {
        // Returning false means no two products are reported as the same item.
        return false;
    }

    @Override
    public ViewHolder<BillProductBinding6> onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder<BillProductBinding6> holder = super.onCreateViewHolder(parent, viewType);
        // The nested adapter is created once with the holder and reused whenever the holder is
        // rebound to another product.
        holder.binding.productList.setAdapter(new TransferDetailSkuAdapter());
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder<BillProductBinding6> holder, int position) {
        super.onBindViewHolder(holder, position);
        BillProduct product = items.get(position);
        // Rows are numbered from 1: position 0 shows 1.
        holder.binding.setPosition(position + 1);
        holder.binding.setProduct(product);
        // The click listener is the callback given to the constructor, which the detail page sets
        // to null.
        holder.binding.setProductClickListener(callback);
        ((TransferDetailSkuAdapter) holder.binding.productList.getAdapter()).setItems(product.skus);
        holder.binding.executePendingBindings();
    }
}
