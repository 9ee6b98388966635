package app.bill.select;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BaseBindingAdapter;

import app.listener.IndexedItemCallback;

import com.welbelor.jdxs.R;

import app.binding2.BillSummaryBinding;
import app.binding2.ProductBillItemBinding;
import app.binding2.SkuCountBinding;

import rows.BillRow;

public class DeliveryPickAdapter extends BaseBindingAdapter {

    public DeliveryPickAdapter(boolean loadingFlag, IndexedItemCallback<Integer> l) {
        super(loadingFlag, l);
    }

    @Override
    protected int getBillLayoutId() {
        return R.layout.delivery_pick_bill_item;
    }

    @Override
    protected int getProductLayoutId() {
        return R.layout.delivery_pick_product_item;
    }

    @Override
    protected int getSkuLayoutId() {
        return R.layout.delivery_pick_sku_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        BillRow br = items.get(position);
        if (holder instanceof BindingViewHolder) {
            ViewDataBinding binding = ((BindingViewHolder) holder).binding;
            // Each row binding gets its position and the shared listener so clicks come back to
            // the fragment as an id plus index.
            if (binding instanceof BillSummaryBinding) {
                BillSummaryBinding b = (BillSummaryBinding) binding;
                b.setPosition(position);
                b.setBill(br.getBill());
                b.setCountSelection(listener);
                b.setLoading(enabled);
            } else if (binding instanceof ProductBillItemBinding) {
                ProductBillItemBinding b = (ProductBillItemBinding) binding;
                b.setPosition(position);
                b.setProduct(br.getProduct());
                b.setListener(listener);
                b.setEditable(enabled);
            } else if (binding instanceof SkuCountBinding) {
                SkuCountBinding b = (SkuCountBinding) binding;
                b.setPosition(position);
                b.setSku(br.getSku());
                b.setCountObservable(listener);
                b.setSelected(enabled);
            }
            // Forces bindings to apply now so recycled views never show the previous row's data.
            binding.executePendingBindings();
        }
    }
}
