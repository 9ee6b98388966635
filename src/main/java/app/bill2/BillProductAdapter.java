/*
 * Lists a bill's products, each row numbered and holding its own SkuAdapter for the product's SKU
 * list. onCreateViewHolder creates that SKU adapter once per row and stores it on the binding.
 * onBindViewHolder takes it back from the binding and gives it the product's skus, so rows reused
 * by the list keep their adapter.
 */
package app.bill2;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.product.BillProduct;

import app.binding2.BillProductDetailBinding;
import app.ui.BindingListAdapter;

class BillProductAdapter extends BindingListAdapter<BillProductDetailBinding, BillProduct> {
    BillProductAdapter() {
        super(null);
    }

    @Override
    protected boolean isSameItem(BillProduct oldItem, BillProduct newItem) {
        return false;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.bill_detail_item;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<BillProductDetailBinding> holder, int position) {
        BillProduct product = items.get(position);

        // Row numbers start at 1: position 0 shows 1.
        holder.binding.setPosition(position + 1);
        holder.binding.setProduct(product);
        SkuAdapter adapter = holder.binding.getUnitPicker();
        // The row's SKU adapter is refreshed with this product's skus each time the row is
        // rebound.
        adapter.setItems(product.skus);
        adapter.notifyDataSetChanged();
        // 刷新SKU列表所在容器的布局
        holder.binding.unitLayout.requestLayout();
        holder.binding.unitLayout.invalidate();
        holder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    public ViewHolder<BillProductDetailBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder<BillProductDetailBinding> holder = super.onCreateViewHolder(parent, viewType);
        SkuAdapter adapter = new SkuAdapter();
        holder.binding.setUnitPicker(adapter);
        holder.binding.unitList.setAdapter(adapter);
        return holder;
    }
}
