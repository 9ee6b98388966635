/*
 * Lists the products of a transfer bill, and each row holds its own TransferSkuAdapter for that
 * product's SKUs. Each user action in a row, including typed quantities, goes to the fragment's
 * product or SKU callback. After that the row refreshes its price text from product.formulaShow
 * and, where the action can change SKUs, its SKU list. Typed text is handed over through
 * product.tempString, which the fragment reads for the productQuantityTV and skuTotalQuantity
 * actions.
 */
package transfer.confirm;

import android.view.View;
import android.view.ViewGroup;

import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import app.listener.IndexedItemCallback;
import app.listener.PositionCallback;

import app.util.EditTextUtils;
import app.util.ImageUtils;
import app.util.DecimalMath;

import app.binding2.BillProductBinding4;

public class TransferProductAdapter extends BindingListAdapter<BillProductBinding4, BillProduct> {
    private PositionCallback<SkuEntity> skuListener;
    private boolean skuExpanded;
    private boolean editable;
    private BillProduct selectedProduct;
    private int displayMode;

    TransferProductAdapter(PositionCallback<SkuEntity> skuListener, IndexedItemCallback<BillProduct> productListener) {
        super(productListener);
        this.skuListener = skuListener;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.transfer_confirm_item;
    }

    @Override
    protected boolean isSameItem(BillProduct oldItem, BillProduct newItem) {
        // Returns false for every pair, so no two products are treated as the same item.
        return false;
    }

    /**
     * A long press sends action 0 to the fragment callback.
     */
    private boolean onProductLongClick(BillProduct product, View view) {
        callback.onIndexedItem(0, product);
        return true;
    }

    /**
     * Stores the typed text on the product before the callback so the fragment can parse it, then
     * shows the price text the fragment recalculated.
     */
    private void onQuantityInput(BillProduct product, ViewHolder<BillProductBinding4> holder, String s) {
        product.tempString = s;
        callback.onIndexedItem(R.id.productQuantityTV, product);
        holder.binding.priceText.setText(product.formulaShow);
    }

    public BillProduct getSelectedProduct() {
        return selectedProduct;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public void onBindViewHolder(ViewHolder<BillProductBinding4> holder, int position) {
        BillProduct product = items.get(position);
        ImageUtils.loadImageCropped(product.getImageUrl(), holder.binding.moreIcon, false);
        // Row numbering starts at 1.
        holder.binding.setPosition(position + 1);
        holder.binding.setIndex(displayMode);
        holder.binding.setShowTitle(true);
        holder.binding.setProduct(product);
        holder.binding.setShowCount(skuExpanded);
        holder.binding.setShowImage(editable);
        holder.binding.itemLayout.setOnLongClickListener(view -> onProductLongClick(product, view));
        // Wraps the fragment callback so that after each product action the row's price, SKU list
        // and count field show the updated product.
        holder.binding.setProductListener(new IndexedItemCallback<BillProduct>() {
            @Override
            public void onIndexedItem(int productAction, BillProduct product) {
                callback.onIndexedItem(productAction, product);
                holder.binding.priceText.setText(product.formulaShow);
                holder.binding.getState().notifyDataSetChanged();
                holder.binding.countEdit.setText(DecimalMath.formatQuantity(product.quantity));
            }
        });
        EditTextUtils.bindTextWatcher(holder.binding.countEdit, s -> onQuantityInput(product, holder, s));

        // Each bind points the row's own SKU adapter at this product's SKUs and position, because
        // recycled rows keep the adapter made in onCreateViewHolder.
        TransferSkuAdapter skuAdapter = holder.binding.getState();
        skuAdapter.setItems(product.skus);
        skuAdapter.setParentPosition(position);
        skuAdapter.setSkuListener(new PositionCallback<SkuEntity>() {
            @Override
            public void onPositionChanged(int parentPosition, int position, SkuEntity sku) {
                skuListener.onPositionChanged(parentPosition, position, sku);
                // The price is read through items at parentPosition, the product this SKU list was
                // last bound to.
                holder.binding.priceText.setText(items.get(parentPosition).formulaShow);
            }
        });
        skuAdapter.notifyDataSetChanged();
        EditTextUtils.bindTextWatcher(holder.binding.remarkEdit, s -> onSkuTotalInput(product, holder, s));
        holder.binding.executePendingBindings();
    }

    private void onSkuTotalInput(BillProduct product, ViewHolder<BillProductBinding4> holder, String s) {
        product.tempString = s;
        callback.onIndexedItem(R.id.skuTotalQuantity, product);
        holder.binding.priceText.setText(product.formulaShow);
        holder.binding.getState().notifyDataSetChanged();
    }

    @Override
    public ViewHolder<BillProductBinding4> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The editable flag is copied into the SKU adapter only here, so later calls to
        // setEditable reach only rows created afterwards.
        ViewHolder<BillProductBinding4> holder = super.onCreateViewHolder(parent, viewType);
        TransferSkuAdapter skuAdapter = new TransferSkuAdapter();
        skuAdapter.setEditable(editable);
        holder.binding.setState(skuAdapter);
        holder.binding.recyclerView.setAdapter(skuAdapter);
        return holder;
    }

    public void setSelectedProduct(BillProduct selectedProduct) {
        this.selectedProduct = selectedProduct;
    }
}
