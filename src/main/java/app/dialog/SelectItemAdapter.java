package app.dialog;

import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.dialog.SelectBean;

import java.util.ArrayList;
import java.util.List;

import app.binding2.SelectItemBinding3;
import app.listener.IndexedItemCallback;

/**
 * Adapter for multi-select chips; clicking an item toggles its isSelected flag.
 */
public class SelectItemAdapter extends BindingListAdapter<SelectItemBinding3, SelectBean> {
    SelectItemAdapter(List<SelectBean> items, IndexedItemCallback<SelectBean> indexedCallback) {
        super(items, indexedCallback);
    }

    @Override
    protected boolean isSameItem(SelectBean o1, SelectBean o2) {
        // Text is compared by reference, so equal strings held in different objects count as
        // changed and get rebound.
        return o1.text == o2.text && o1.isSelected == o2.isSelected;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_select_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder<SelectItemBinding3> holder, int position) {
        SelectBean selectBean = items.get(position);
        holder.binding.setSelectItem(selectBean);
        holder.binding.setHandler(callback);
        holder.binding.executePendingBindings();
    }

    /**
     * The whole list with each item's isSelected flag, in list order: callers read the codes from
     * the positions (ProductCreateFragment.accept) and keep the list to reopen the dialog.
     */
    public List<SelectBean> getSelectedItems() {
        return items != null ? items : new ArrayList<>();
    }
}
