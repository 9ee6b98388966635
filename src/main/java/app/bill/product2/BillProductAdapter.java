/*
 * Binds bill product rows to the shared product item layout. Each row gets the image, the bean,
 * the click handler and the adapter-wide selection flag. The sales figure goes into qtyTV and the
 * stock figure into priceTV.
 */
package app.bill.product2;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillProductIndexBean;

import app.binding2.BillProductIndexItemBinding;
import app.listener.IndexedItemCallback;
import app.util.DecimalMath;
import app.util.ImageUtils;

public class BillProductAdapter
        extends BaseBillProductAdapter<BillProductIndexItemBinding> {

    public BillProductAdapter(boolean selectable, IndexedItemCallback<BillProductIndexBean> callback) {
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
        holder.binding.setHandler(callback);
        // Both numbers go through normalizeQuantity, so sales and stock are formatted the same
        // way.
        holder.binding.qtyTV.setText(DecimalMath.normalizeQuantity(item.getSales()));
        holder.binding.priceTV.setText(DecimalMath.normalizeQuantity(item.getStock()));
        holder.binding.setChecked(selectable);
        // executePendingBindings applies the variables now rather than on the next frame. Without
        // it, a recycled row can briefly show the previous item's values.
        holder.binding.executePendingBindings();
    }
}
