/*
 * Binds OweProductBean rows into the client_statement_owe_item layout, loading each product image
 * cropped into the icon view and giving the row binding both the product and the handler passed to
 * the constructor.
 */
package app.statement;

import androidx.annotation.NonNull;

import app.binding2.OweProductItemBinding;
import app.listener.IndexedItemCallback;
import app.ui.BindingListAdapter;
import app.util.ImageUtils;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.client.sale.OweProductBean;

public class OweProductAdapter extends BindingListAdapter<OweProductItemBinding, OweProductBean> {

    OweProductAdapter(IndexedItemCallback<OweProductBean> handler) {
        super(handler);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<OweProductItemBinding> holder, int position) {
        super.onBindViewHolder(holder, position);

        OweProductBean model = items.get(position);
        ImageUtils.loadImageCropped(model.imageUrl, holder.binding.iconView, false);

        holder.binding.setProduct(model);
        holder.binding.setHandler(callback);
        // Applies the product and handler now rather than on the next frame, so the row shows its
        // data as soon as it is bound.
        holder.binding.executePendingBindings();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.client_statement_owe_item;
    }


    /**
     * Always false, so no old item is reported as the same as any new item.
     */
    @Override
    protected boolean isSameItem(OweProductBean oldItem, OweProductBean newItem) {
        return false;
    }

}
