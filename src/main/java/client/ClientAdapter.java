/*
 * Binds each ClientBean into a client_item row and gives the row the shared item callback. The
 * list treats two clients as the same item when their ids match.
 */
package client;

import androidx.annotation.NonNull;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.client.ClientBean;

import app.binding2.ClientItemBinding;
import app.listener.IndexedItemCallback;
import app.ui.BindingListAdapter;

/**
 * Client adapter
 */
public class ClientAdapter extends BindingListAdapter<ClientItemBinding, ClientBean> {

  ClientAdapter(IndexedItemCallback<ClientBean> listener) {
    super(listener);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder<ClientItemBinding> holder, final int position) {
    super.onBindViewHolder(holder, position);

    // The base bind runs first, then the client and callback are set. executePendingBindings
    // applies them at once, so a recycled row does not keep showing the previous client.
    ClientBean client = items.get(position);
    holder.binding.setClient(client);
    holder.binding.setClientObservable(callback);
    holder.binding.executePendingBindings();
  }

  @Override protected boolean isSameItem(ClientBean oldItem, ClientBean newItem) {
    // Row identity rests on the id alone.
    return oldItem.getId() == newItem.getId();
  }

  @Override protected int getLayoutRes() {
    return R.layout.client_item;
  }
}
