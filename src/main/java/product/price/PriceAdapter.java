/*
 * Binds each product price row to a data-bound edit layout and sends its input back to the owner.
 * Six edit fields per row share one text-submit listener, which is attached once per holder in
 * onCreateViewHolder. onBindViewHolder tags each field with the row's position, so onTextSubmit
 * can find the current item and pass the field's view id to the item callback. A second callback,
 * tied to a position, carries field actions through the binding's text holder.
 */
package product.price;

import android.view.ViewGroup;
import android.widget.EditText;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.PriceBean;

import app.binding2.PriceEditBinding;
import app.listener.IndexedItemCallback;
import app.listener.PositionCallback;
import app.listener.TextSubmitCallback;
import app.ui.BindingListAdapter;
import app.util.EditTextUtil;

public class PriceAdapter extends BindingListAdapter<PriceEditBinding, PriceBean> implements TextSubmitCallback {
    /**
     * Receives (position, field, text) from the binding's text holder. The fragment uses it for
     * adding, deleting and previewing a row's image.
     */
    private PositionCallback<String> editCallback;

    PriceAdapter(IndexedItemCallback<PriceBean> listener, PositionCallback<String> onEdited) {
        super(listener);
        editCallback = onEdited;
    }

    private void onFieldEdited(int position, int field, String str) {
        editCallback.onPositionChanged(position, field, str);
    }

    @Override
    public void onTextSubmit(EditText view, String submit) {
        // The tag is the position written in onBindViewHolder. A view with no Integer tag is
        // ignored, and so is an index outside the current list, for example after the list shrank.
        Object tag = view.getTag();
        if (tag instanceof Integer) {
            int index = (int) tag;
            if (index >= 0 && index < items.size()) {
                PriceBean item = items.get(index);
                callback.onIndexedItem(view.getId(), item);
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder<PriceEditBinding> holder, int position) {
        final PriceBean item = items.get(position);
        holder.binding.setPrice(item);
        holder.binding.setPriceHolder(callback);
        // The lambda captures the position of this bind, so each action sent through it is
        // reported for this row.
        holder.binding.setPriceTextHolder((field, str) -> onFieldEdited(position, field, str));

        // 设置位置标记
        holder.binding.priceEdit.setTag(position);
        holder.binding.taxEdit.setTag(position);
        holder.binding.remarkEdit.setTag(position);
        holder.binding.quantityEdit.setTag(position);
        holder.binding.discountEdit.setTag(position);
        holder.binding.nameEdit.setTag(position);

        holder.binding.executePendingBindings();
    }

    @Override
    public ViewHolder<PriceEditBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder<PriceEditBinding> holder = super.onCreateViewHolder(parent, viewType);
        // Listeners are attached here, once per created holder, not in onBindViewHolder. The row
        // they act on is found later through the view's tag.
        EditTextUtil.bindTextChanged(holder.binding.priceEdit, this);
        EditTextUtil.bindTextChanged(holder.binding.taxEdit, this);
        EditTextUtil.bindTextChanged(holder.binding.remarkEdit, this);
        EditTextUtil.bindTextChanged(holder.binding.quantityEdit, this);
        EditTextUtil.bindTextChanged(holder.binding.discountEdit, this);
        EditTextUtil.bindTextChanged(holder.binding.nameEdit, this);
        return holder;
    }

    @Override
    protected boolean isSameItem(PriceBean oldItem, PriceBean newItem) {
        return false;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.product_create_price_item;
    }
}
