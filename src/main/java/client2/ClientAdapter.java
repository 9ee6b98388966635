/*
 * Binds client summary rows and passes the shared select-mode flag and the tap callback to each
 * row.
 */
package client2;

import androidx.annotation.NonNull;

import app.ui.BindingListAdapter;

import app.binding2.ClientSummaryBinding;

import app.listener.IndexedItemCallback;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.client.ClientBean;

public class ClientAdapter extends BindingListAdapter<ClientSummaryBinding, ClientBean> {
    /**
     * Read at bind time only; setSelectMode does not refresh rows, so it must be called before
     * rows are bound or followed by a data change notice.
     */
    private boolean selectMode;

    ClientAdapter(IndexedItemCallback<ClientBean> itemCallback) {
        super(itemCallback);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<ClientSummaryBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        ClientBean client = items.get(position);
        holder.binding.setClient(client);
        // The select-mode flag is passed to the binding's loading variable.
        holder.binding.setLoading(selectMode);
        holder.binding.setClientObservable(callback);
        holder.binding.executePendingBindings();
    }

    public void setSelectMode(boolean enable) {
        selectMode = enable;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.customer_item;
    }

    @Override
    protected boolean isSameItem(ClientBean oldItem, ClientBean newItem) {
        // Returns false for every pair, so no two clients are ever reported as the same.
        return false;
    }
}
