/*
 * Binds each SaleProductBean to one row of the client sales layout: it loads the product image,
 * sets the bean, and gives the row the item callback from the constructor. The base adapter owns
 * the item list and callback.
 */
package app.dradaria;

import app.binding2.SaleProductItemBinding;
import app.listener.IndexedItemCallback;
import app.ui.BindingListAdapter;
import app.util.ImageUtils;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.client.sale.SaleProductBean;

public class SaleProductAdapter extends BindingListAdapter<SaleProductItemBinding, SaleProductBean> {

    SaleProductAdapter(IndexedItemCallback<SaleProductBean> callback) {
        super(callback);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.client_statement_sale_item;
    }

    @Override
    protected boolean isSameItem(SaleProductBean oldItem, SaleProductBean newItem) {
        // No two beans are reported as the same item, whatever their content.
        return false;
    }

    @Override
    public void onBindViewHolder(ViewHolder<SaleProductItemBinding> holder, int p) {
        // The base binding runs first; the row's image, product and callback are set after it.
        super.onBindViewHolder(holder, p);
        SaleProductBean bean = items.get(p);
        ImageUtils.loadImageCropped(bean.imageUrl, holder.binding.imageView, false);
        holder.binding.setProduct(bean);
        holder.binding.setCallback(callback);
        holder.binding.executePendingBindings();
    }
}
