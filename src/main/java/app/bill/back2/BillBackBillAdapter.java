/*
 * Shows a list of bills, each row holding a nested product list whose adapter is made once per row
 * holder and refilled with that bill's products on every bind. The bill-level item callback goes
 * to the base class, while the product and SKU callbacks passed in are handed to every nested
 * BillBackProductAdapter. The selectable flag feeds both the row's loading binding and whether the
 * nested products are editable, and changing it redraws every row.
 */
package app.bill.back2;

import android.text.TextUtils;
import android.view.ViewGroup;

import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import app.listener.IndexedItemCallback;
import app.listener.IndexedSkuCallback;
import app.listener.PositionCallback;

import app.util.ViewUtils;

import app.binding2.BillInfoBinding;

public class BillBackBillAdapter extends BindingListAdapter<BillInfoBinding, BillBean> {

    private final IndexedSkuCallback<SkuEntity> skuCallback;
    private final PositionCallback<BillProduct> productCallback;
    /**
     * Shared by all rows. setSelectable redraws at once, but setAllowEdit does not, so a new
     * allowEdit value reaches a row only on its next bind.
     */
    private boolean selectable;
    private boolean allowEdit;

    public BillBackBillAdapter(IndexedItemCallback<BillBean> indexedTCallback, PositionCallback<BillProduct> productCallback, IndexedSkuCallback<SkuEntity> skuCallback) {
        super(indexedTCallback);
        this.productCallback = productCallback;
        this.skuCallback = skuCallback;
    }

    public void setAllowEdit(boolean allowEdit) {
        this.allowEdit = allowEdit;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.bill_back_bill_item;
    }

    @Override
    protected boolean isSameItem(BillBean oldItem, BillBean newItem) {
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public void onBindViewHolder(ViewHolder<BillInfoBinding> holder, int position) {
        final BillBean bean = items.get(position);
        holder.binding.setBill(bean);
        holder.binding.setLoading(selectable);
        holder.binding.setBillSelection(callback);
        // The nested adapter was stored on the binding in onCreateViewHolder and is reused when
        // the holder is recycled, so its items, bill position and flags must be reset here.
        final BillBackProductAdapter adapter = holder.binding.getSelector();
        adapter.setItems(bean.products);
        adapter.setPosition(position);
        adapter.setEditable(selectable);
        // A bill with a number always gets 10. A bill with an empty number gets 10 when edits are
        // allowed and 20 otherwise, so an empty number with allowEdit false gives 20.
        if (TextUtils.isEmpty(bean.getBillNo())) {
            adapter.setDecimals(allowEdit ? 10 : 20);
        } else {
            adapter.setDecimals(10);
        }
        holder.binding.executePendingBindings();
    }

    @Override
    public ViewHolder<BillInfoBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder<BillInfoBinding> holder = super.onCreateViewHolder(parent, viewType);
        // Made with bill position 0; the real position is set in each onBindViewHolder.
        final BillBackProductAdapter adapter = new BillBackProductAdapter(0, productCallback, skuCallback);
        holder.binding.setSelector(adapter);
        holder.binding.itemList.setAdapter(adapter);
        ViewUtils.addDivider(holder.binding.itemList);
        return holder;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        notifyDataSetChanged();
    }
}
