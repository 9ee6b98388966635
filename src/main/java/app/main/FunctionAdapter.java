/*
 * Binds each function entry to a list row, giving every row the same indexed-item callback so that
 * a tap reports the position and entry back to whoever created the adapter.
 */
package app.main;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.function.FunctionBean;

import app.listener.IndexedItemCallback;

import app.binding2.FunctionItemBinding3;

import app.ui.BindingListAdapter;

public class FunctionAdapter extends BindingListAdapter<FunctionItemBinding3, FunctionBean> {

    FunctionAdapter(IndexedItemCallback<FunctionBean> callback) {
        super(callback);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.function_item;
    }

    @Override
    protected boolean isSameItem(FunctionBean oldItem, FunctionBean newItem) {
        // Returns false for every pair, so no two entries are ever treated as the same item.
        return false;
    }

    @Override
    public void onBindViewHolder(ViewHolder<FunctionItemBinding3> holder, int position) {
        FunctionBean item = items.get(position);
        holder.binding.setItem(item);
        holder.binding.setHandler(callback);
        // Forces the bindings to apply right away, so the row shows this entry and not a previous
        // one.
        holder.binding.executePendingBindings();
    }
}
