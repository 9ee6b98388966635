/*
 * Shows unit choices as text rows: each row displays the unit's name, takes its enabled state from
 * isSelected, and reports a choice through the adapter's callback with the index that the binding
 * supplies.
 */
package bill.sku;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding2.TextFilterBinding;
import app.listener.IndexedItemCallback;
import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.product.UnitsBean;

public class UnitsAdapter extends BindingListAdapter<TextFilterBinding
        , UnitsBean> {


    public UnitsAdapter(@Nullable IndexedItemCallback<UnitsBean> listener) {
        super(listener);
    }


    /**
     * Forwards the bound unit with the index the layout passes in; the text argument is not
     * forwarded.
     */
    private void notifyUnitSelected(UnitsBean bean, int position, String text) {
        callback.onIndexedItem(position, bean);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingListAdapter.ViewHolder<TextFilterBinding> holder
            , int position) {
        UnitsBean units = items.get(position);
        holder.binding.setKeyword(units.getName());
        holder.binding.setEnabled(units.isSelected);
        // The handler is set again on each bind, so a reused holder reports the unit it currently
        // shows.
        holder.binding.setKeywordHolder((index, text) -> notifyUnitSelected(units, index, text));
        holder.binding.executePendingBindings();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.bill_product_sku_unit_item;
    }

    @Override
    protected boolean isSameItem(@NonNull UnitsBean oldItem
            , @NonNull UnitsBean newItem) {
        return false;
    }

}
