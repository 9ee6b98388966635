/*
 * Lets the user edit the receiving addresses of one contact and then save them. The contact id
 * from the arguments drives a load through the view model, whose live data feeds showContact, and
 * the adapter then holds the contact's address list. Row taps come back through onIndexedItem,
 * which toggles the default, opens the address editor or asks to confirm a delete. An edited or
 * new address returns through onActivityResult, where editingAddress marks the entry it replaces.
 * The save button copies the adapter's list onto the bound contact, saves it, and on success
 * returns the contact as this screen's result.
 */
package app.contact2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.contact.ContactBean;
import com.welbelor.jdxs.bean.contact.ReceivingAddress;
import com.welbelor.jdxs.module.main.client.address.AddressActivity;

import java.util.ArrayList;
import java.util.List;

import app.binding2.ContactEditFragmentBinding;
import app.dialog.InputDialog;
import app.dialog.ToastDialog;
import app.listener.IndexedItemCallback;
import app.ui.BaseFragment;
import app.util.DialogHelper;
import app.util.MenuPermissionHolder;
import net.ResultCallback;

public class ContactAddressFragment extends BaseFragment
        implements View.OnClickListener, IndexedItemCallback<ReceivingAddress> {

    /**
     * Set only from the arguments in onCreate; an empty value closes the screen there.
     */
    private String contactEmpId;
    private ContactViewModel viewModel;
    /**
     * The address opened for editing, or null when a new one is being added; onActivityResult
     * removes it before inserting the returned address.
     */
    private ReceivingAddress editingAddress;
    private ContactEditFragmentBinding binding;
    private ContactAddressAdapter adapter;

    private void showContact(ContactBean foundContact) {
        // The view model's live data starts as null, so the first delivery draws an empty contact
        // until the load completes.
        ContactBean contact = foundContact != null ? foundContact : new ContactBean();
        // A null list is replaced before it is handed to the adapter, so the adapter and the
        // contact share the same list.
        if (contact.receivingAddressList == null) {
            contact.receivingAddressList = new ArrayList<>();
        }
        adapter.setItems(contact.receivingAddressList);
        binding.setContact(contact);
        binding.setBusy(contact.receivingAddressList.size() > 0);
        binding.executePendingBindings();
    }

    @Override
    protected void onPermissionsLoaded(MenuPermissionHolder permissionHolder) {
        super.onPermissionsLoaded(permissionHolder);
    }

    private void deleteAddress(ReceivingAddress address,
                               Dialog dialog, String input) {
        // List.remove matches by equals on the shared list, so the contact's own list loses the
        // entry too; the typed input is not used.
        adapter.getItems().remove(address);
        adapter.notifyDataSetChanged();
        DialogHelper.dismissSafely(dialog);
    }

    public static ContactAddressFragment newInstance(String empId) {
        ContactAddressFragment fragment = new ContactAddressFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CLIENT_CONTACT_EMP_ID_TAG", empId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onIndexedItem(int id, ReceivingAddress item) {
        if (id == R.id.defaultAddressLL) {
            // Tapping the current default clears it and leaves no default. Tapping any other row
            // clears every flag first, so at most one stays set: flags 1,0,0 become 0,1,0 after
            // tapping the second row.
            if (item.defaultAddress == 1) {
                item.defaultAddress = 0;
            } else {
                List<ReceivingAddress> items = adapter.getItems();
                if (items != null) {
                    for (ReceivingAddress add : items) {
                        add.defaultAddress = 0;
                    }
                }
                item.defaultAddress = 1;
            }
            adapter.notifyDataSetChanged();
        } else if (id == R.id.editIV) {
            // Remembered so the edited copy replaces this entry when the editor returns.
            editingAddress = item;
            AddressActivity.startWithAddress(this, item);
        } else if (id == R.id.deleteIV) {
            InputDialog.showInputWithTitle(getContext(), "确认删除该地址",
                    R.string.delete, (dialog, input) -> deleteAddress(item, dialog, input));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment. The observer is tied to the view's lifecycle,
        // so updates stop once the view is destroyed.
        viewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        viewModel.getContact().observe(getViewLifecycleOwner(), this::showContact);
        viewModel.loadContact(getContext(), contactEmpId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object result = getResultObject(requestCode, resultCode, data);
        if (result instanceof ReceivingAddress) {
            ReceivingAddress address = (ReceivingAddress) result;
            List<ReceivingAddress> addresses = adapter.getItems();
            // When editing, the old entry is removed first so the result is not listed twice: with
            // [A, B] and B edited into B', the list ends as [B', A].
            if (editingAddress != null) {
                addresses.remove(editingAddress);
            }
            // A returned default address clears every other flag, keeping a single default.
            if (address.defaultAddress == 1) {
                for (ReceivingAddress add : addresses) {
                    add.defaultAddress = 0;
                }
            }
            addresses.add(0, address);
            binding.setBusy(addresses.size() > 0);
            binding.executePendingBindings();
            adapter.setItems(addresses);
            adapter.notifyDataSetChanged();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backIV) {
            goBack();
        } else if (id == R.id.addAddressIV) {
            // Cleared so the result of the add is inserted without removing any entry.
            editingAddress = null;
            AddressActivity.start(this);
        } else if (id == R.id.rightTV) {
            final Context context = getContext();
            ContactBean contact = binding.getContact();
            // A copy of the adapter's current list is attached, so later changes in the adapter do
            // not alter the contact being saved.
            contact.receivingAddressList = new ArrayList<>(adapter.getItems());
            viewModel.saveContact(context, contact,
                    new ResultCallback<String>() {

                        @Override
                        public void onSuccess(String empId) {
                            setResultObject(contact);
                            goBack();
                        }

                        @Override
                        public void onError(String error) {
                            ToastDialog.showMessage(context, error);
                        }
                    });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            contactEmpId = bundle.getString("CLIENT_CONTACT_EMP_ID_TAG");
        }
        // Without a contact id there is nothing to load, so the screen closes right away.
        if (TextUtils.isEmpty(contactEmpId)) {
            goBack();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ContactEditFragmentBinding.inflate(inflater, container, false);
        binding.setClickHandler(this);
        // This fragment is the row callback, so row taps arrive in onIndexedItem. Binding and
        // adapter exist here before onActivityCreated starts the load.
        adapter = new ContactAddressAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }
}
