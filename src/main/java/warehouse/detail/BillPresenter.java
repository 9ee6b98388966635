/*
 * Inner list adapter that shows the SKU rows of one warehouse bill. All rows share this object as
 * their click handler. Any click reports the bill set through setBillItem to the listener with id
 * 0, not the SKU that was tapped.
 */
package warehouse.detail;

import android.view.View;

import app.listener.IndexedItemCallback;

import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.warehouse.detail.WarehouseBillDetailItem;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import app.binding2.SkuInfoBinding;

public class BillPresenter extends BindingListAdapter<SkuInfoBinding, SkuEntity> implements View.OnClickListener {

    WarehouseBillDetailItem billItem;

    private final IndexedItemCallback<WarehouseBillDetailItem> listener;

    public BillPresenter(IndexedItemCallback<WarehouseBillDetailItem> listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder<SkuInfoBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.binding.setSku(items.get(position));
        holder.binding.setClickHandler(this);
        holder.binding.executePendingBindings();
    }

    @Override
    public void onClick(View v) {
        // Reports whichever bill was set last; before setBillItem is called this is null.
        this.listener.onIndexedItem(0, this.billItem);
    }

    @Override
    protected boolean isSameItem(SkuEntity t1, SkuEntity t2) {
        return t1.getKey() == t2.getKey();
    }

    /**
     * Must be called on every bind so that clicks report the bill now shown;
     * WarehouseBillDetailAdapter does this each time it binds a row.
     */
    public void setBillItem(WarehouseBillDetailItem item) {
        this.billItem = item;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.warehouse_bill_detail_sku_item;
    }
}
