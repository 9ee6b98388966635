/*
 * Binds rows for the sale list to its own sale item layout. It loads the product image into
 * ivCheck and passes the bean and callback as binding variables. The adapter's selection flag
 * becomes the row's selected state, and the layout's binding expressions handle the rest.
 */
package app.bill.product2;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillProductIndexBean;

import app.binding2.BillProductIndexItemBinding2;
import app.listener.IndexedItemCallback;
import app.util.ImageUtils;

public class BillProductSaleAdapter extends BaseBillProductAdapter<BillProductIndexItemBinding2> {

    public BillProductSaleAdapter(boolean selectable, IndexedItemCallback<BillProductIndexBean> callback) {
        super(selectable, callback);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.bill_product_sale_item;
    }

    @Override
    public void onBindViewHolder(final ViewHolder<BillProductIndexItemBinding2> holder, int i) {
        super.onBindViewHolder(holder, i);
        BillProductIndexBean item = items.get(i);
        // The image target here is ivCheck, where the other adapters use arrowIV; the view names
        // differ between the two layouts.
        ImageUtils.loadImageCropped(item.getImageUrl(), holder.binding.ivCheck, false);
        holder.binding.setItem(item);
        holder.binding.setCallback(callback);
        holder.binding.setSelected(selectable);
        holder.binding.executePendingBindings();
    }
}
