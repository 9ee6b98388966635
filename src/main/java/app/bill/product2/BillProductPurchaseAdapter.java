/*
 * Binds bill product rows for the purchase list. It reuses the shared product item layout but
 * relabels its cells. The label views get quantity and money captions, and the value views carry
 * stock, buy amount and buy price. Two views the other adapters leave alone are also made visible.
 */
package app.bill.product2;

import android.view.View;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillProductIndexBean;

import app.binding2.BillProductIndexItemBinding;
import app.listener.IndexedItemCallback;
import app.util.DecimalMath;
import app.util.ImageUtils;

public class BillProductPurchaseAdapter
        extends BaseBillProductAdapter<BillProductIndexItemBinding> {

    public BillProductPurchaseAdapter(boolean selectable, IndexedItemCallback<BillProductIndexBean> callback) {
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
        // The layout's label and value cells are repurposed here: remarkTV and stockTV hold
        // captions, while priceTV, qtyTV and nameTV hold numbers. Each number has its own
        // formatter (quantity, amount, price).
        holder.binding.remarkTV.setText(R.string.quantity);
        holder.binding.priceTV.setText(DecimalMath.normalizeQuantity(item.getStock()));
        holder.binding.stockTV.setText(R.string.money);
        holder.binding.qtyTV.setText(DecimalMath.formatAmountString(item.getBuyAmount()));
        // Visibility is set on every bind, not just once. A reused row therefore always shows
        // unitTV and nameTV, whatever state it was left in.
        holder.binding.unitTV.setVisibility(View.VISIBLE);
        holder.binding.nameTV.setVisibility(View.VISIBLE);
        holder.binding.nameTV.setText(DecimalMath.normalizePriceString(item.getBuyPrice()));
        holder.binding.setHandler(callback);
        holder.binding.setChecked(selectable);
        holder.binding.executePendingBindings();
    }
}
