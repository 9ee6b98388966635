/*
 * Binds the three row kinds of a flattened bill list for delivery picking: bill, product and SKU
 * rows, each with its own layout from getLayout1 to getLayout3. onBindViewHolder lets the base
 * class bind first, then takes the BillRow at the position. Depending on which generated binding
 * class the holder carries, it sets the position, the matching bill, product or SKU object, the
 * inherited callback and the inherited flag. All rows share the same callback, so the receiver
 * must use the position to find the row.
 */
package app.bill.select;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.MultiTypeListAdapter;

import app.listener.IndexedItemCallback;

import com.welbelor.jdxs.R;

import app.binding2.BillSummaryBinding;
import app.binding2.ProductBillItemBinding;
import app.binding2.SkuCountBinding;

import bill.BillRow;

public class DeliveryPickAdapter extends MultiTypeListAdapter {

    /**
     * The flag and the item callback go to the base class, which keeps them in the fields read
     * during binding.
     */
    public DeliveryPickAdapter(boolean loadingFlag, IndexedItemCallback<Integer> l) {
        super(loadingFlag, l);
    }

    @Override
    protected int getLayout1() {
        return R.layout.delivery_pick_bill_item;
    }

    @Override
    protected int getLayout2() {
        return R.layout.delivery_pick_product_item;
    }

    @Override
    protected int getLayout3() {
        return R.layout.delivery_pick_sku_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        BillRow br = items.get(position);
        if (holder instanceof BindingHolder) {
            ViewDataBinding binding = ((BindingHolder) holder).binding;
            if (binding instanceof BillSummaryBinding) {
                BillSummaryBinding b = (BillSummaryBinding) binding;
                b.setPosition(position);
                b.setBill(br.getBill());
                b.setCountSelection(callback);
                b.setLoading(flag);
            } else if (binding instanceof ProductBillItemBinding) {
                ProductBillItemBinding b = (ProductBillItemBinding) binding;
                b.setPosition(position);
                b.setProduct(br.getProduct());
                b.setListener(callback);
                b.setEditable(flag);
            } else if (binding instanceof SkuCountBinding) {
                SkuCountBinding b = (SkuCountBinding) binding;
                b.setCount(position);
                b.setSku(br.getSku());
                b.setCountObservable(callback);
                b.setSelected(flag);
            }
            // Flushes pending bindings at once, so a recycled row shows its new row data within
            // this bind pass.
            binding.executePendingBindings();
        }
    }
}
