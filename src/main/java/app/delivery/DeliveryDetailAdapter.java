/*
 * Binds the three row kinds of the delivery bill on top of MultiTypeListAdapter. The getLayout
 * methods supply the bill, product and sku layouts, and onBindViewHolder gives each row's binding
 * its position, its data from the BillRow, the shared callback and the adapter's flag, then binds
 * at once.
 */
package app.delivery;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.BillItemBinding9;
import app.binding2.BillProductItemBinding5;
import app.binding2.SkuItemBinding13;
import app.listener.IndexedItemCallback;
import app.ui.MultiTypeListAdapter;

import bill.BillRow;

import com.welbelor.jdxs.R;

/**
 * Rows of the delivery bill: bills, their products and skus. In edit mode the rows show their
 * check boxes; taps come back to the fragment as a view id plus the row index.
 */
public class DeliveryDetailAdapter extends MultiTypeListAdapter {

    public DeliveryDetailAdapter(boolean editMode, IndexedItemCallback<Integer> callback) {
        super(editMode, callback);
    }

    @Override
    protected int getLayout1() {
        return R.layout.delivery_detail_bill_item;
    }

    @Override
    protected int getLayout2() {
        return R.layout.delivery_detail_product_item;
    }

    @Override
    protected int getLayout3() {
        return R.layout.delivery_detail_sku_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base bind runs first; the typed setters below then set this row's values.
        super.onBindViewHolder(holder, position);
        BillRow row = items.get(position);
        // Holders that are not a BindingHolder get no extra binding here.
        if (holder instanceof BindingHolder) {
            ViewDataBinding binding = ((BindingHolder) holder).binding;
            if (binding instanceof BillItemBinding9) {
                BillItemBinding9 b = (BillItemBinding9) binding;
                // Each binding receives the adapter position through its own setter name: row 4,
                // for example, passes 4 to setBillType, setPosition or setCount.
                b.setBillType(position);
                b.setBill(row.getBill());
                b.setTypeHolder(callback);
                b.setChecked(flag);
            } else if (binding instanceof BillProductItemBinding5) {
                BillProductItemBinding5 b = (BillProductItemBinding5) binding;
                b.setPosition(position);
                b.setBillProduct(row.getProduct());
                b.setPositionSelector(callback);
                b.setEditable(flag);
            } else if (binding instanceof SkuItemBinding13) {
                SkuItemBinding13 b = (SkuItemBinding13) binding;
                b.setCount(position);
                b.setSku(row.getSku());
                b.setCountCallback(callback);
                b.setSelected(flag);
            }
            // Runs the bindings now instead of on the next frame, so a recycled row does not show
            // the previous row's values while scrolling.
            binding.executePendingBindings();
        }
    }
}
