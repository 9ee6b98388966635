/*
 * Adapter for the product rows of a bill. Each view holder gets its own SkuAdapter once, in
 * onCreateViewHolder, and that adapter is refilled with the product's SKUs on every bind. Rows are
 * numbered from 1.
 */
package app.billdetail;

import android.view.ViewGroup;

import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.product.BillProduct;

import app.bill2.SkuAdapter;

import app.binding2.BillProductBinding5;

public class BillProductAdapter extends BindingListAdapter<BillProductBinding5, BillProduct> {
    BillProductAdapter() {
        super(null);
    }

    @Override
    public void onBindViewHolder(BindingListAdapter.ViewHolder<BillProductBinding5> holder, int position) {
        BillProduct product = items.get(position);
        holder.binding.setPosition(position + 1);
        holder.binding.setProduct(product);
        SkuAdapter adapter = holder.binding.getProductSpec();
        adapter.setItems(product.skus);
        adapter.notifyDataSetChanged();
        // The nested list's size changes with each product, so the row's scroll view is asked to
        // measure and draw again.
        holder.binding.scrollView.requestLayout();
        holder.binding.scrollView.invalidate();

        holder.binding.executePendingBindings();
    }

    @Override
    public BindingListAdapter.ViewHolder<BillProductBinding5> onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingListAdapter.ViewHolder<BillProductBinding5> holder = super.onCreateViewHolder(parent, viewType);
        SkuAdapter adapter = new SkuAdapter();

        holder.binding.setProductSpec(adapter);
        holder.binding.listView.setAdapter(adapter);
        return holder;
    }

    @Override
    protected boolean isSameItem(BillProduct oldItem, BillProduct newItem) {
        return false;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.bill_order_detail_item;
    }
}
