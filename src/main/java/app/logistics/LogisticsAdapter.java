/*
 * Binds each LogisticsBean row to its layout, passes the shared click callback, and toggles the
 * row's editable flag as the express-number text changes.
 */
package app.logistics;

import android.text.TextUtils;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.logistics.LogisticsBean;

import app.binding2.BaseLogisticsBinding;
import app.listener.IndexedItemCallback;
import app.ui.BindingListAdapter;
import app.util.EditTextUtils;

public class LogisticsAdapter extends BindingListAdapter<BaseLogisticsBinding, LogisticsBean> {

    public LogisticsAdapter(IndexedItemCallback<LogisticsBean> callback) {
        super(callback);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.logistics_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder<BaseLogisticsBinding> holder, int position) {
        LogisticsBean bean = items.get(position);
        holder.binding.setLogistics(bean);
        holder.binding.setCallback(callback);
        // Mode receives the 1-based row position, so the first row gets 1.
        holder.binding.setMode(position + 1);

        // Starts from the stored express number; the watcher then resets the flag on each text
        // change in nameInput.
        holder.binding.setEditable(!TextUtils.isEmpty(bean.expressNo));
        EditTextUtils.bindTextWatcher(holder.binding.nameInput,
                editable -> refreshExpressState(holder, editable));

        holder.binding.executePendingBindings();
    }

    private static void refreshExpressState(ViewHolder<BaseLogisticsBinding> holder, String editable) {
        holder.binding.setEditable(!TextUtils.isEmpty(editable));
        holder.binding.executePendingBindings();
    }

    @Override
    protected boolean isSameItem(LogisticsBean oldItem, LogisticsBean newItem) {
        // Reports no pair of items as the same, whatever their contents.
        return false;
    }
}
