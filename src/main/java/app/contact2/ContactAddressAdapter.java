/*
 * Binds each receiving address of a contact to a row of the contact edit layout. Every row gets
 * the same item callback, so taps on a row's controls reach the owning screen along with the
 * tapped address.
 */
package app.contact2;

import app.binding2.ReceivingAddressItemBinding;
import app.listener.IndexedItemCallback;
import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.contact.ReceivingAddress;

public class ContactAddressAdapter extends
        BindingListAdapter<ReceivingAddressItemBinding, ReceivingAddress> {

    ContactAddressAdapter(IndexedItemCallback<ReceivingAddress> callback) {
        super(callback);
    }

    @Override
    public void onBindViewHolder(ViewHolder<ReceivingAddressItemBinding> holder,
                                 int position) {
        super.onBindViewHolder(holder, position);
        ReceivingAddress address = items.get(position);
        holder.binding.setAddress(address);
        holder.binding.setCallback(callback);
        // Only the address whose default flag is 1 gets the editable flag; any other value,
        // including 0, makes it false.
        holder.binding.setEditable(address.defaultAddress == 1);
        holder.binding.executePendingBindings();
    }

    @Override
    protected boolean isSameItem(ReceivingAddress receivingAddress, ReceivingAddress t1) {
        return false;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.contact_edit_item;
    }
}
