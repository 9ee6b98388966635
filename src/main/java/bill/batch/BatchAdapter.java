/*
 * Shows one row per stock batch for a bill product, each with a nested sku list and a quantity
 * input. Row clicks, long presses and typed text reach the indexed-item callback with a view id.
 * Sku-level events reach the sku listener with the batch position. Each holder owns one
 * BillSkuAdapter, created once in onCreateViewHolder and refilled with the batch's skus on every
 * bind.
 */
package bill.batch;

import android.view.View;
import android.view.ViewGroup;

import app.binding2.ProductBatchBinding;
import app.bill.product.BillSkuAdapter;
import app.listener.IndexedItemCallback;
import app.listener.PositionCallback;
import app.ui.BindingListAdapter;
import app.util.DecimalMath;
import app.util.EditTextUtils;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.product.BatchBean;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

public class BatchAdapter extends BindingListAdapter<ProductBatchBinding, BatchBean> {
    /**
     * Passed into every row binding as its selected flag; the fragment sets it from the product's
     * isSku.
     */
    private boolean skuMode;
    private PositionCallback<SkuEntity> skuListener;

    BatchAdapter(boolean skuMode, PositionCallback<SkuEntity> skuListener, IndexedItemCallback<BatchBean> indexedItemCallback) {
        super(indexedItemCallback);
        this.skuMode = skuMode;
        this.skuListener = skuListener;
    }

    /**
     * A long press reports the batch with view id 0 and returns true, so the long-press event is
     * consumed.
     */
    private boolean onItemLongClick(BatchBean batchBean, View v) {
        callback.onIndexedItem(0, batchBean);
        return true;
    }

    /**
     * The callback runs first so the fragment can change the batch and sku quantities before the
     * nested list is redrawn and the input shows the new batch quantity.
     */
    private void refreshItemView(ViewHolder<ProductBatchBinding> holder, int viewId, BatchBean batchBean) {
        callback.onIndexedItem(viewId, batchBean);
        holder.binding.getStockInfo().notifyDataSetChanged();
        holder.binding.inputView.setText(DecimalMath.formatQuantity(batchBean.getQuantity()));
    }

    /**
     * The typed text is stored on the bean before notifying, because the fragment reads tempString
     * when it handles productQuantityTV rather than taking the text as a parameter.
     */
    private void setTempQuantity(BatchBean batchBean, String quantity) {
        batchBean.tempString = quantity;
        callback.onIndexedItem(R.id.productQuantityTV, batchBean);
    }

    private void onSkuQuantityChanged(int position, int viewId, SkuEntity skuEntity) {
        skuListener.onPositionChanged(position, viewId, skuEntity);
    }

    @Override
    public void onBindViewHolder(ViewHolder<ProductBatchBinding> holder, int position) {
        BatchBean batchBean = items.get(position);
        holder.binding.setBatch(batchBean);
        holder.binding.setSelected(this.skuMode);
        // These listeners capture this position's bean and holder, so each rebind replaces those
        // set for the bean previously shown in the holder.
        holder.binding.rootLayout.setOnLongClickListener(v -> onItemLongClick(batchBean, v));
        holder.binding.setBatchCallback((viewId, b) -> refreshItemView(holder, viewId, b));
        EditTextUtils.bindTextWatcher(holder.binding.inputView, quantity -> setTempQuantity(batchBean, quantity));

        // The nested adapter is told the batch position so its sku events carry it; the fragment
        // uses that position with getItem to find the batch.
        BillSkuAdapter billSkuAdapter = holder.binding.getStockInfo();
        billSkuAdapter.setItems(batchBean.getSkuMarginStockList());
        billSkuAdapter.setPosition(position);
        billSkuAdapter.setSkuListener((pos, viewId, skuEntity) -> {
            onSkuQuantityChanged(pos, viewId, skuEntity);
        });
        billSkuAdapter.notifyDataSetChanged();
        holder.binding.executePendingBindings();
    }

    @Override
    public ViewHolder<ProductBatchBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder<ProductBatchBinding> viewHolder = super.onCreateViewHolder(parent, viewType);
        // The adapter is stored in the binding so refreshItemView and onBindViewHolder can reach
        // it through getStockInfo.
        BillSkuAdapter billSkuAdapter = new BillSkuAdapter();
        viewHolder.binding.setStockInfo(billSkuAdapter);
        viewHolder.binding.listView.setAdapter(billSkuAdapter);
        return viewHolder;
    }

    @Override
    protected boolean isSameItem(BatchBean oldItem, BatchBean newItem) {
        // No two batches are ever reported as the same item.
        return false;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.bill_batch_item;
    }
}
