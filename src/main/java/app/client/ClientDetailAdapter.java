/*
 * Binds each ContactBean in the adapter's list to one client_detail_item row through
 * ContactItemBinding, with the base class keeping the items list.
 */
package app.client;

import androidx.annotation.NonNull;

import app.binding2.ContactItemBinding;
import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.contact.ContactBean;

public class ClientDetailAdapter extends BindingListAdapter<ContactItemBinding, ContactBean> {

    ClientDetailAdapter() {
        super(null);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<ContactItemBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        ContactBean item = items.get(position);
        // executePendingBindings applies the new contact right away instead of on the next frame,
        // so a reused row never briefly shows the previous contact.
        holder.binding.setContact(item);
        holder.binding.executePendingBindings();
    }

    @Override
    protected boolean isSameItem(ContactBean oldItem, ContactBean newItem) {
        // Returning false means no old and new contact are ever matched as the same item.
        return false;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.client_detail_item;
    }
}
