/*
 * Shows and edits one client's contact list inside a scroll view. A ContactAdapter holds both the
 * list and the single contact chosen as default. The client arrives serialized under "CLIENT_TAG"
 * and is read in onCreate. In onActivityCreated its address-book list and first default-flagged
 * contact go to the adapter. Later, screen results, row taps and the delete dialog change the
 * adapter's list or selection and then call refreshContacts. Before a save, the owning screen
 * calls fillContacts to copy the list and default flag into its client, and setClient swaps in a
 * new client and empties the list.
 */
package client.edit;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.api.CustomerApi;
import app.binding2.ClientCreateExtendFragmentBinding;
import app.dialog.InputDialog;
import app.listener.IndexedItemCallback;
import app.ui.BaseFragment;
import app.util.AppResources;
import app.util.ListUtils;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.client.ClientBean;
import com.welbelor.jdxs.bean.contact.ContactBean;
import com.welbelor.jdxs.module.main.client.contact.ClientContactActivity;
import com.welbelor.jdxs.module.main.client.contact.edit.ContactEditActivity;

import java.io.Serializable;
import java.util.List;

public class ClientContactsFragment extends BaseFragment implements View.OnClickListener, IndexedItemCallback<ContactBean> {
    private ClientCreateExtendFragmentBinding binding;
    /**
     * Created in onActivityCreated, so onActivityResult, onIndexedItem, deleteContact and
     * fillContacts all need that step to have run first.
     */
    private ContactAdapter adapter;
    /**
     * Stays null when the fragment has no arguments; arguments without a ClientBean under
     * "CLIENT_TAG" give an empty ClientBean instead.
     */
    private ClientBean client;

    public ClientContactsFragment() {
        CustomerApi.create();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the list screen for the whole client, whose ClientBean result is handled by
            // the first branch of onActivityResult.
            case R.id.contactsRL:
                ClientContactActivity.start(this, client);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            Object obj = bundle.getSerializable("CLIENT_TAG");
            if (obj instanceof ClientBean) {
                this.client = (ClientBean) obj;
            } else {
                this.client = new ClientBean();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup view, Bundle savedInstanceState) {
        binding = ClientCreateExtendFragmentBinding.inflate(inflater, view, false);
        binding.setClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is created even when there are no contacts, so the list view always gets
        // one.
        adapter = new ContactAdapter(this);
        if (null != client) {
            List<ContactBean> contactList = client.getAddressBookList();
            if (null != contactList && contactList.size() > 0) {
                // The first contact whose defaultStaff is 1 becomes the selection; flags [0, 1, 1]
                // select the second contact. If none is flagged, null is passed and no row is
                // highlighted.
                ContactBean selectedContact = null;
                for (ContactBean contact : contactList) {
                    if (contact.defaultStaff == 1) {
                        selectedContact = contact;
                        break;
                    }
                }
                adapter.setSelectedContact(selectedContact);
                adapter.setItems(contactList);
            }
        }
        binding.listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        binding.setClient(client);
        binding.executePendingBindings();
        // Requesting layout and redraw on the scroll view makes it measure the list again after
        // its content changed.
        binding.scrollView.requestLayout();
        binding.scrollView.invalidate();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The type of the returned object picks the branch: a ClientBean replaces the whole list,
        // a ContactBean is merged into it, and anything else goes to the base class.
        Serializable serializable = getResultObject(requestCode, resultCode, data);
        if (serializable instanceof ClientBean) {
            ClientBean client = (ClientBean) serializable;
            List<ContactBean> contactList = client.getAddressBookList();
            if (!ListUtils.isEmpty(contactList)) {
                ContactBean selectedContact = null;
                for (ContactBean contact : contactList) {
                    if (contact.defaultStaff == 1) {
                        selectedContact = contact;
                        break;
                    }
                }
                // Unlike the initial load, a returned list with no flagged contact gets its first
                // entry flagged and selected; flags [0, 0] become [1, 0].
                if (null == selectedContact) {
                    selectedContact = contactList.get(0);
                    selectedContact.defaultStaff = 1;
                }
                adapter.setSelectedContact(selectedContact);
            }
            // The list is written back into this fragment's client so the client mirrors what the
            // adapter shows.
            this.client.setAddressBookList(contactList);
            adapter.setItems(contactList);
            refreshContacts();
        } else if (serializable instanceof ContactBean) {
            ContactBean contact = (ContactBean) serializable;
            List<ContactBean> contactList = adapter.getItems();
            if (!ListUtils.isEmpty(contactList)) {
                // Removing the entry with the same id first keeps one entry per id, and the
                // returned contact then goes to the front. Editing contact 7 in [3, 7, 9] gives
                // [7, 3, 9].
                for (ContactBean address : contactList) {
                    if (address.id.equals(contact.id)) {
                        contactList.remove(address);
                        break;
                    }
                }
                contactList.add(0, contact);
                boolean addressExist = false;
                // Because the returned contact now sits at index 0, it becomes the default if it
                // carries the flag. Otherwise the first flagged contact does, and if none is
                // flagged the first entry gets the flag.
                for (ContactBean address : contactList) {
                    if (address.defaultStaff == 1) {
                        adapter.setSelectedContact(address);
                        addressExist = true;
                        break;
                    }
                }
                if (!addressExist) {
                    ContactBean address = contactList.get(0);
                    address.defaultStaff = 1;
                    adapter.setSelectedContact(address);
                }
            }
            this.client.setAddressBookList(contactList);
            adapter.setItems(contactList);
            refreshContacts();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public static ClientContactsFragment newInstance(ClientBean client) {
        ClientContactsFragment fragment = new ClientContactsFragment();
        Bundle data = new Bundle();
        data.putSerializable("CLIENT_TAG", client);
        fragment.setArguments(data);
        return fragment;
    }

    public void refreshContacts() {
        adapter.notifyDataSetChanged();
        binding.scrollView.requestLayout();
        binding.scrollView.invalidate();
    }

    @Override
    public void onIndexedItem(int actionId, ContactBean contact) {
        switch (actionId) {
            case R.id.editIV:
                // The edit screen's ContactBean result is merged by the second branch of
                // onActivityResult.
                ContactEditActivity.start(this, contact.id);
                break;
            case R.id.deleteIV: {
                InputDialog.showInputWithTitle(getContext(),
                        AppResources.getFormattedString(R.string.delete_consignee, contact.name),
                        R.string.sure,
                        (dialog, text) -> deleteContact(contact, dialog, text)
                );
                break;
            }
            case R.id.defaultAddressLL:
                // Only the adapter selection moves here; the defaultStaff flags are rewritten
                // later by fillContacts.
                adapter.setSelectedContact(contact);
                refreshContacts();
                break;
        }
    }

    /**
     * Runs from the confirm dialog and changes only the adapter's list; the client receives the
     * change through fillContacts.
     */
    private void deleteContact(ContactBean contact, Dialog dialog, String text) {
        List<ContactBean> addressList = adapter.getItems();
        addressList.remove(contact);
        ContactBean selectedContact = adapter.getSelectedContact();
        // When the deleted contact was the default, or nothing was selected, the first remaining
        // contact takes over. With no contacts left, the selection becomes null.
        if (selectedContact == contact || null == selectedContact) {
            if (addressList.size() > 0) {
                selectedContact = addressList.get(0);
                adapter.setSelectedContact(selectedContact);
            } else {
                adapter.setSelectedContact(null);
            }
        }
        adapter.setItems(addressList);
        refreshContacts();
        dialog.dismiss();
    }

    /**
     * This marks the selected contact as default and writes the list into the given client. An
     * empty list leaves the client's list untouched. When a contact is selected, the other
     * contacts have their defaultStaff cleared.
     */
    public void fillContacts(ClientBean client) {
        List<ContactBean> addressList = adapter.getItems();
        if (null != addressList && addressList.size() > 0) {
            ContactBean selectedContact = adapter.getSelectedContact();
            if (null != selectedContact) {
                // Clearing every flag first leaves exactly one flagged contact. With flags [1, 0,
                // 1] and the third contact selected, the result is [0, 0, 1].
                for (ContactBean contact : addressList) {
                    contact.defaultStaff = 0;
                }
                selectedContact.defaultStaff = 1;
            }
            client.setAddressBookList(addressList);
        }
    }

    /**
     * Used by the owning screen after a new client has been created, to start a blank form.
     */
    void setClient(ClientBean client) {
        this.client = client;
        if (null != binding) {
            binding.setClient(client);
            // Passing null empties the adapter's items before the list is redrawn.
            adapter.setItems(null);
            adapter.notifyDataSetChanged();
            binding.executePendingBindings();
            binding.scrollView.requestLayout();
            binding.scrollView.invalidate();
        }
        // The arguments are rewritten so that a recreated fragment reads the new client in
        // onCreate rather than the old one.
        Bundle data = new Bundle();
        data.putSerializable("CLIENT_TAG", this.client);
        setArguments(data);
    }
}
