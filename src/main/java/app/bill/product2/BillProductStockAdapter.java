/*
 * Binds rows for the stock list to the shared product item layout. The label cells are relabelled
 * with the limit_down and current strings. qtyTV shows current stock and priceTV shows the lowest
 * stock, alongside the same image, handler and selection flag the other adapters bind.
 */
package app.bill.product2;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillProductIndexBean;

import app.binding2.BillProductIndexItemBinding;
import app.listener.IndexedItemCallback;
import app.util.DecimalMath;
import app.util.ImageUtils;

public class BillProductStockAdapter
        extends BaseBillProductAdapter<BillProductIndexItemBinding> {

    public BillProductStockAdapter(boolean selectable, IndexedItemCallback<BillProductIndexBean> callback) {
        super(selectable, callback);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.bill_product_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder<BillProductIndexItemBinding> holder, int i) {
        super.onBindViewHolder(holder, i);
        BillProductIndexBean item = items.get(i);
        ImageUtils.loadImageCropped(item.getImageUrl(), holder.binding.arrowIV, false);
        holder.binding.setProductIndex(item);
        // These captions replace the layout's labels on every bind, so a recycled row never keeps
        // text from another use of the layout.
        holder.binding.remarkTV.setText(R.string.limit_down);
        holder.binding.stockTV.setText(R.string.current);
        holder.binding.qtyTV.setText(DecimalMath.normalizeQuantity(item.getStock()));
        // Stock and lowest stock share the quantity formatter, so the two figures line up in
        // format.
        holder.binding.priceTV.setText(DecimalMath.normalizeQuantity(item.getLowestStock()));
        holder.binding.setHandler(callback);
        holder.binding.setChecked(selectable);
        holder.binding.executePendingBindings();
    }
}
