/*
 * Binds each BillProduct row: its image, a 1-based index, the edit highlight for the product whose
 * key matches selectedProduct, and a nested BillSkuAdapter. Each view holder creates that nested
 * adapter once, and every bind refills it. Typed quantities, multi-quantity clicks and long
 * presses all go to the shared IndexedItemCallback, each with its own index. SKU quantity changes
 * go to skuListener and then refresh the row's quantity text. selectedProduct, selectedPosition
 * and editable are set from outside and only take effect on the next bind.
 */
package app.bill.product;

import android.view.View;
import android.view.ViewGroup;

import app.binding2.BillEditBinding2;
import app.listener.IndexedItemCallback;
import app.listener.PositionCallback;
import app.ui.BindingListAdapter;
import app.util.DecimalMath;
import app.util.EditTextUtils;
import app.util.ImageUtils;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

/**
 * Lists bill products, each row with its own nested SKU list and a quantity input that reports
 * back through callback.
 */
public class BillProductAdapter extends BindingListAdapter<BillEditBinding2, BillProduct> {
    /**
     * Receives the product row position, the SKU index inside that row, and the changed SKU,
     * forwarded from each nested BillSkuAdapter.
     */
    private PositionCallback<SkuEntity> skuListener;
    private BillProduct selectedProduct;
    /**
     * Every row gets this same value as its mode; it is never compared with the row's own
     * position.
     */
    private int selectedPosition;
    /**
     * Drives the row's showStock flag; the row's editable flag comes from the selectedProduct key
     * match instead.
     */
    private boolean editable;

    BillProductAdapter(PositionCallback<SkuEntity> skuListener, IndexedItemCallback<BillProduct> callback) {
        super(callback);
        this.skuListener = skuListener;
    }

    public BillProduct getSelectedProduct() {
        return selectedProduct;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setSelectedProduct(BillProduct selectedProduct) {
        this.selectedProduct = selectedProduct;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * A long press always reports index 0 to callback, so 0 must not clash with any view id
     * used as an index.
     */
    private boolean onProductLongClick(BillProduct item, View view) {
        // 长按以id 0回调
        callback.onIndexedItem(0, item);
        return true;
    }

    private void onQuantityInput(BillProduct product, ViewHolder<BillEditBinding2> holder, String input) {
        // The raw text is stored before the callback runs, so the callback can read it from the
        // product. refreshQuantityText runs afterwards and shows whatever quantity, formula and
        // amount the callback left on the product.
        product.tempString = input;
        callback.onIndexedItem(R.id.productQuantityTV, product); // 手动输入后更新该商品数据

        refreshQuantityText(product, holder);
    }

    /**
     * Shows the numeric quantity or the formula text depending on isQuantityShow, and the line's
     * amount, then redraws the nested SKU list.
     */
    private void refreshQuantityText(BillProduct item, ViewHolder<BillEditBinding2> holder) {
        if (item.isQuantityShow) {
            holder.binding.discountView.setText(DecimalMath.formatQuantity(item.quantity));
        } else {
            holder.binding.discountView.setText(item.formulaShow);
        }
        // The amount is always refreshed, whichever of the quantity or formula text is shown.
        holder.binding.subtotalView.setText(DecimalMath.formatAmount(item.amount));

        // 刷新规格列表
        holder.binding.getPresenter().notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder<BillEditBinding2> holder, int position) {
        final BillProduct product = items.get(position);

        // 图片加载
        String imageUrl = product.getImageUrl();
        ImageUtils.loadImageCropped(imageUrl, holder.binding.scanIcon, false);

        // 设置数据
        holder.binding.setPosition(position + 1); // 从1开始
        holder.binding.setMode(selectedPosition);
        // Products are matched by key, so a different object for the same product still gets the
        // highlight. When selectedProduct is null, no row is editable.
        holder.binding.setEditable(selectedProduct != null && product.getKey() == selectedProduct.getKey());
        holder.binding.setProduct(product);
        holder.binding.setShowStock(editable);

        // 长按事件
        holder.binding.rootLayout.setOnLongClickListener(view -> onProductLongClick(product, view));

        // 多数量点击事件
        holder.binding.setProductList(new IndexedItemCallback<BillProduct>() {
            @Override
            public void onIndexedItem(int index, BillProduct item) {
                callback.onIndexedItem(index, item);

                // The refresh runs after the callback so it shows the values the callback
                // produced. The input box is then overwritten with the numeric quantity, even when
                // the formula text is displayed.
                refreshQuantityText(item, holder);
                // 同步输入框中的数量
                holder.binding.inputEdit.setText(DecimalMath.formatQuantity(item.quantity));
            }
        });

        // 数量输入监听
        EditTextUtils.bindTextWatcher(holder.binding.inputEdit, s ->
                onQuantityInput(product, holder, s)
        );

        // 规格列表
        BillSkuAdapter skuAdapter = holder.binding.getPresenter();
        // This reuses the adapter made in onCreateViewHolder, so a recycled holder swaps in this
        // product's SKUs and row position.
        skuAdapter.setItems(product.skus);
        skuAdapter.setPosition(position);
        skuAdapter.setSkuListener(new PositionCallback<SkuEntity>() {
            @Override
            public void onPositionChanged(int position, int subPosition, SkuEntity sku) {
                skuListener.onPositionChanged(position, subPosition, sku);

                // 规格数量变更后刷新商品数量显示
                BillProduct billProduct = items.get(position);
                if (billProduct.isQuantityShow) {
                    holder.binding.discountView.setText(DecimalMath.formatQuantity(billProduct.quantity));
                } else {
                    holder.binding.discountView.setText(billProduct.formulaShow);
                }
            }
        });
        skuAdapter.notifyDataSetChanged();
        holder.binding.executePendingBindings();
    }

    @Override
    public ViewHolder<BillEditBinding2> onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder<BillEditBinding2> holder = super.onCreateViewHolder(parent, viewType);

        // 创建时设置规格列表适配器
        final BillSkuAdapter skuAdapter = new BillSkuAdapter();
        holder.binding.setPresenter(skuAdapter);
        holder.binding.itemsRecycler.setAdapter(skuAdapter);

        return holder;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.bill_item;
    }

    // 始终视为不同项
    @Override
    protected boolean isSameItem(BillProduct oldItem, BillProduct newItem) {
        return false;
    }
}
