/*
 * Outer list adapter for warehouse bill entries, each row holding a nested SKU list. Every view
 * holder gets its own BillPresenter when it is created, attached both to the binding and to the
 * nested list. Each bind reloads that presenter with the row's SKUs and bill, so recycled rows
 * show the current entry. The fragment's callback receives both row clicks and SKU clicks.
 */
package warehouse.detail;

import android.view.ViewGroup;

import app.listener.IndexedItemCallback;

import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.warehouse.detail.WarehouseBillDetailItem;

import app.binding2.WarehouseBillDetailBinding2;

public class WarehouseBillDetailAdapter extends BindingListAdapter<WarehouseBillDetailBinding2, WarehouseBillDetailItem> {

    WarehouseBillDetailAdapter(IndexedItemCallback<WarehouseBillDetailItem> listener) {
        super(listener);
    }

    @Override
    protected boolean isSameItem(WarehouseBillDetailItem old, WarehouseBillDetailItem data) {
        return false;
    }

    @Override
    public void onBindViewHolder(ViewHolder<WarehouseBillDetailBinding2> holder, int position) {

        WarehouseBillDetailItem data = items.get(position);
        holder.binding.setDetail(data);
        holder.binding.setListener(callback);

        // The presenter was made for this holder in onCreateViewHolder and is reused across binds,
        // so it must be refilled here.
        BillPresenter presenter = holder.binding.getPresenter();
        presenter.setItems(data.skuList);
        presenter.setBillItem(data);
        presenter.notifyDataSetChanged();
        holder.binding.executePendingBindings();
    }

    @Override
    public ViewHolder<WarehouseBillDetailBinding2> onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder<WarehouseBillDetailBinding2> holder =  super.onCreateViewHolder(parent, viewType);
        // One presenter per holder, sharing the outer callback so SKU clicks reach the same
        // listener as row clicks.
        BillPresenter presenter = new BillPresenter(callback);
        holder.binding.setPresenter(presenter);
        holder.binding.itemList.setAdapter(presenter);

        return holder;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.warehouse_bill_detail_item;
    }
}
