/*
 * Keeps one editing flag that onBindViewHolder reads for every row, so changing the flag rebinds
 * the whole list.
 */
package app.settings;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.system.ConfigBean;

import app.binding2.ConfigSwitchBinding;
import app.listener.IndexedItemCallback;
import app.ui.BindingListAdapter;

/**
 * System setting rows; a tap reports the row only while editing.
 */
public class SettingsAdapter extends BindingListAdapter<ConfigSwitchBinding, ConfigBean> {

    private boolean editing;

    public SettingsAdapter(IndexedItemCallback<ConfigBean> callback) {
        super(callback);
    }

    /**
     * The listener is set only at bind time, so without notifyDataSetChanged the rows already on
     * screen would keep their old listener.
     */
    public void setEditing(boolean editing) {
        this.editing = editing;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder<ConfigSwitchBinding> holder, int position) {
        holder.binding.setConfig(items.get(position));
        holder.binding.setListener(editing ? callback : null);
        holder.binding.executePendingBindings();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.setting_item;
    }

    /**
     * Items match only when they are the same object, so equal beans from a new list count as
     * different items.
     */
    @Override
    protected boolean isSameItem(ConfigBean item1, ConfigBean item2) {
        return item1 == item2;
    }
}
