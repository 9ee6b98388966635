/*
 * Binds contact rows for ClientContactsFragment and remembers which single contact is the default.
 * Row taps go to the IndexedItemCallback listener.
 */
package client.edit;

import app.binding2.ContactDetailBinding;
import app.listener.IndexedItemCallback;
import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.contact.ContactBean;

public class ContactAdapter extends BindingListAdapter<ContactDetailBinding, ContactBean> {
    private ContactBean selectedContact;

    ContactAdapter(IndexedItemCallback<ContactBean> listener) {
        super(listener);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.client_extend_contact_item;
    }

    @Override
    protected boolean isSameItem(ContactBean oldItem, ContactBean newItem) {
        return false;
    }

    @Override
    public void onBindViewHolder(ViewHolder<ContactDetailBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        ContactBean bean = this.items.get(position);
        holder.binding.setContact(bean);
        holder.binding.setAddress(bean.getAddressShow());
        holder.binding.setCallback(this.callback);
        // Selection is compared by object identity, so an equal copy of the selected contact is
        // not marked. This is why callers reselect from each new list.
        holder.binding.setEditable(bean == this.selectedContact);
        holder.binding.executePendingBindings();
    }

    ContactBean getSelectedContact() {
        return selectedContact;
    }

    /**
     * May be null, in which case no row is bound as editable.
     */
    void setSelectedContact(ContactBean address) {
        this.selectedContact = address;
    }
}
