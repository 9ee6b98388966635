/*
 * Lists the products of one bill and, inside each product row, a nested SKU list. The owning
 * bill's position is kept in a field that the bill adapter sets. It is sent with every product and
 * SKU callback so the receiver knows which bill changed. Quantity edits, item callbacks and SKU
 * changes all go out through a callback first. The row's formula, subtotal and quantity texts are
 * then refreshed from the product, which the callback may have updated.
 */
package app.bill.back2;

import android.view.ViewGroup;

import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import app.listener.IndexedItemCallback;
import app.listener.IndexedSkuCallback;
import app.listener.PositionCallback;

import app.util.DecimalMath;
import app.util.EditTextUtils;
import app.util.ImageUtils;

import app.binding2.BillProductBinding;

public class BillBackProductAdapter extends BindingListAdapter<BillProductBinding, BillProduct> {

    /**
     * Index of the owning bill in the outer list, not of a product; the bill adapter resets it on
     * every bind of its row.
     */
    private int position;
    /**
     * Bound into each product row as the binding's position value.
     */
    private int decimals;
    private PositionCallback<BillProduct> productCallback;
    private IndexedSkuCallback<SkuEntity> skuCallback;
    /**
     * Starts true; the bill adapter overrides it with its selectable flag on each bind.
     */
    private boolean editable = true;

    public BillBackProductAdapter(int position, PositionCallback<BillProduct> productCallback, IndexedSkuCallback<SkuEntity> skuCallback) {
        super(null);
        this.position = position;
        this.productCallback = productCallback;
        this.skuCallback = skuCallback;
    }

    public void setDecimals(int decimals) {
        this.decimals = decimals;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.bill_back_product_item;
    }

    @Override
    protected boolean isSameItem(BillProduct oldItem, BillProduct newItem) {
        // No two products are ever reported as the same item.
        return false;
    }

    @Override
    public void onBindViewHolder(ViewHolder<BillProductBinding> holder, int count1) {
        final BillProduct product = items.get(count1);
        // Row numbers shown start at 1, so index 0 displays 1.
        holder.binding.setCount(count1 + 1);
        ImageUtils.loadImageCropped(product.getImageUrl(), holder.binding.addIcon, false);
        holder.binding.setPosition(decimals);
        holder.binding.setSelected(editable);
        holder.binding.setProduct(product);
        // A long press sends the bill position with index 0 and consumes the event only when a
        // product callback exists.
        holder.binding.rootLayout.setOnLongClickListener((view) -> {
            if (productCallback == null) {
                return false;
            }
            productCallback.onPositionChanged(this.position, 0, product);
            return true;
        });
        holder.binding.setProductList(new IndexedItemCallback<BillProduct>() {
            @Override
            public void onIndexedItem(int index, BillProduct billProduct) {
                if (productCallback == null) {
                    return;
                }
                // After notifying, the formula and amount texts and the quantity field are
                // refreshed from the product, which the callback may have changed.
                productCallback.onPositionChanged(position, index, billProduct);
                refreshFormula(billProduct, holder);
                holder.binding.searchInput.setText(DecimalMath.formatQuantity(billProduct.quantity));
            }
        });
        // Every text change in the quantity field goes through onQuantityEdited.
        EditTextUtils.bindTextWatcher(holder.binding.searchInput, (text) -> onQuantityEdited(product, holder, text));
        // This is the SKU adapter made in onCreateViewHolder; because holders are recycled, its
        // items, row index and callback are replaced on every bind.
        final BillBackSkuAdapter adapter = holder.binding.getSelector();
        adapter.setItems(product.skus);
        adapter.setRowPosition(count1);
        // Wraps the outer SKU callback so that the current bill position replaces the SKU
        // adapter's own product position, while the row and SKU indexes pass through. Afterwards
        // it rereads the product at count1 from items to update the formula and subtotal texts.
        adapter.setSkuCallback(new IndexedSkuCallback<SkuEntity>() {
            @Override
            public void onSkuChanged(int pos1, int pos2, int pos3, SkuEntity entity) {
                if (skuCallback == null) {
                    return;
                }
                skuCallback.onSkuChanged(BillBackProductAdapter.this.position, pos2, pos3, entity);
                holder.binding.unitText.setText(items.get(count1).formulaShow);
                holder.binding.subtotalText.setText(DecimalMath.formatAmount(items.get(count1).amount));
            }
        });
        holder.binding.executePendingBindings();
    }

    /**
     * Stores the raw text on the product and reports it with the quantity view's id as the index,
     * so the receiver can tell a quantity edit from other item events. The formula is then redrawn
     * from whatever the callback computed.
     */
    private void onQuantityEdited(BillProduct product, ViewHolder<BillProductBinding> holder, String mView) {
        product.tempString = mView;
        productCallback.onPositionChanged(position, R.id.productQuantityTV, product);
        refreshFormula(product, holder);
    }

    /**
     * Redraws the formula and subtotal texts and notifies the row's SKU list so its rows rebind
     * after a product change.
     */
    private void refreshFormula(BillProduct product, ViewHolder<BillProductBinding> holder) {
        holder.binding.unitText.setText(product.formulaShow);
        holder.binding.subtotalText.setText(DecimalMath.formatAmount(product.amount));
        holder.binding.getSelector().notifyDataSetChanged();
    }

    @Override
    public ViewHolder<BillProductBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder<BillProductBinding> holder = super.onCreateViewHolder(parent, viewType);
        // The SKU adapter keeps the bill position current at creation as its product position; the
        // wrapping callback set in onBindViewHolder replaces that value with the up-to-date one.
        final BillBackSkuAdapter adapter = new BillBackSkuAdapter(position, 0, skuCallback);
        holder.binding.setSelector(adapter);
        holder.binding.listView.setAdapter(adapter);
        return holder;
    }
}
