package app.contact;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.binding2.ContactItemBinding4;
import app.listener.IndexedItemCallback;
import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.contact.ContactBean;

/**
 * List of a client's contacts; each row binds the contact and the shared selection callback so a
 * tap reaches the fragment's onItemClick.
 */
public class ContactAdapter extends BindingListAdapter<ContactItemBinding4, ContactBean> {

    ContactAdapter(IndexedItemCallback<ContactBean> callback) {
        super(callback);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<ContactItemBinding4> holder, int position) {
        super.onBindViewHolder(holder, position);
        ContactBean item = items.get(position);
        holder.binding.setContact(item);
        holder.binding.setSelectCallback(callback);
        holder.binding.executePendingBindings();
    }

    /**
     * Rows count as the same item when their ids are equal strings, so a reload that returns the same
     * contact keeps its row identity.
     */
    @Override
    protected boolean isSameItem(ContactBean oldItem, ContactBean newItem) {
        return TextUtils.equals(oldItem.id, newItem.id);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.client_contact_item;
    }
}
