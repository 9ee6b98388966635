/*
 * Binds the flattened bill rows to three layouts, one each for bill, product and sku rows, which
 * it returns to MultiTypeListAdapter. Each bind runs the base bind first, then checks the holder's
 * binding type and fills it from the matching BillRow accessor. It also passes the row's position
 * and the shared callback, so taps come back as a view id and an index.
 */
package test;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;

import app.binding2.BillItemBinding5;
import app.binding2.BillProductItemBinding4;
import app.binding2.SkuItemBinding12;
import app.listener.IndexedItemCallback;
import app.ui.MultiTypeListAdapter;
import bill.BillRow;

/**
 * The list test rows: each bill, its products and their skus (list_test_* items); every row
 * reports its taps as a view id and its position.
 */
public class ListTestAdapter extends MultiTypeListAdapter {

    public ListTestAdapter(IndexedItemCallback<Integer> callback) {
        super(false, callback);
    }

    @Override
    protected int getLayout1() {
        return R.layout.list_test_bill_item;
    }

    @Override
    protected int getLayout2() {
        return R.layout.list_test_product_item;
    }

    @Override
    protected int getLayout3() {
        return R.layout.list_test_sku_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // A row carries a bill, a product or a sku; only the accessor that matches the binding
        // type is read.
        BillRow row = items.get(position);
        ViewDataBinding binding = ((BindingHolder<?>) holder).binding;
        if (binding instanceof BillItemBinding5) {
            BillItemBinding5 b = (BillItemBinding5) binding;
            // Each binding type receives the adapter position through its own setter (setBillType,
            // setQuantity or setPosition), next to its callback setter.
            b.setBillType(position);
            b.setBill(row.getBill());
            b.setBillTypeObservable(callback);
        } else if (binding instanceof BillProductItemBinding4) {
            BillProductItemBinding4 b = (BillProductItemBinding4) binding;
            b.setQuantity(position);
            b.setBillProduct(row.getProduct());
            b.setQuantityHolder(callback);
        } else if (binding instanceof SkuItemBinding12) {
            SkuItemBinding12 b = (SkuItemBinding12) binding;
            b.setPosition(position);
            b.setSku(row.getSku());
            b.setCountListener(callback);
        }
        // This runs for every holder, including one that matches none of the three types, so the
        // values apply before the row is drawn.
        binding.executePendingBindings();
    }
}
