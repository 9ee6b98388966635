/*
 * Lets the user search a paged contact list, tick contacts and return them inside a client object.
 * onCreate reads the client from the arguments and takes its address book as the preselected
 * contacts. onCreateView builds the binding, adapter and divider. onActivityCreated then gets the
 * view model, restores the selection, observes the contact LiveData and starts the first load. The
 * search action, scan result, search icon and swipe all go through onRefresh, which restarts from
 * page one. run, registered as the adapter's action callback, asks for the next page, and confirm
 * copies the view model's selected contacts into the client and returns it.
 */
package app.contact;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding2.ClientContactFragmentBinding;
import app.listener.ActionCallback;
import app.listener.IndexedItemCallback;
import app.ui.BaseFragment;
import app.util.EditTextUtil;
import app.util.MenuPermissionHolder;
import app.util.ViewUtils;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.client.ClientBean;
import com.welbelor.jdxs.bean.contact.ContactBean;
import com.welbelor.jdxs.module.scan.CaptureActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContactFragment extends BaseFragment implements
        View.OnClickListener,
        IndexedItemCallback<ContactBean>,
        SwipeRefreshLayout.OnRefreshListener, ActionCallback {
    private ClientContactFragmentBinding binding;
    private List<ContactBean> contacts;
    private ClientBean client;
    private ContactAdapter adapter;
    private ContactViewModel viewModel;
    private DividerItemDecoration divider;

    /**
     * actionId is ignored, so any search action on the input restarts the list from page one.
     */
    private void reloadOnSearch(Integer actionId) {
        onRefresh();
    }

    /**
     * The divider shows only when there are at least two rows. It is removed before being added
     * again so that repeated calls never stack a second copy of the same decoration. An empty or
     * null result disables the search state in the binding.
     */
    private void showContacts(List list) {
        binding.refreshLayout.setRefreshing(false);
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.size() > 1) {
            binding.contactList.removeItemDecoration(divider);
            binding.contactList.addItemDecoration(divider);
        } else {
            binding.contactList.removeItemDecoration(divider);
        }
        adapter.setItems(list);
        binding.setSearchEnabled(list.size() > 0);
        binding.executePendingBindings();
    }

    /**
     * A null client leaves the key out of the arguments, so onCreate keeps client null.
     */
    public static ContactFragment newInstance(ClientBean client) {
        ContactFragment instance = new ContactFragment();
        Bundle bundle = new Bundle();
        if (client != null) {
            bundle.putSerializable("CLIENT_CONTACT_TAG", client);
        }
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onIndexedItem(int position, ContactBean item) {
        // XOR with true flips the flag. The view model keeps the selection keyed by id, so it
        // survives reloads that return fresh objects for the same contacts.
        boolean toggleStatus = true ^ item.isSelected;
        item.isSelected = toggleStatus;
        if (toggleStatus) {
            viewModel.selectContact(item);
        } else {
            viewModel.deselectContact(item);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // reloadContacts resets paging, so this always fetches page one with the current search
        // text.
        viewModel.reloadContacts(getContext(), binding.searchInput.getText().toString(), binding.refreshLayout);
    }

    @Override
    public void run() {
        // Requests the page after the last one loaded, for the same search text; once the last
        // page has loaded, the view model only stops the spinner.
        viewModel.loadContacts(getContext(), binding.searchInput.getText().toString(), binding.refreshLayout);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EditTextUtil.setSearchActionListener(binding.searchInput,
                actionId -> reloadOnSearch(actionId));
        viewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        // This must run before the first load, because the view model marks loaded rows as
        // selected only when their ids are already in its map.
        viewModel.restoreSelection(contacts);
        viewModel.getContactsLiveData()
                .observe(getViewLifecycleOwner(),
                        list -> showContacts(list));
        // Only client types 1 and 2 are passed on as the address type; a type of 3, or no client
        // at all, sends -1.
        if (client == null) {
            viewModel.setAddrType(-1);
        } else {
            int addrType = client.getType();
            viewModel.setAddrType((addrType == 1
                    || addrType == 2) ? addrType : -1);
        }
        onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The request code is not checked, so any result that carries a non-empty barcode fills
        // the search box and reloads. Results without data go to the superclass.
        if (data != null) {
            String barCode = data.getStringExtra("RESULT_BARCODE");
            if (!TextUtils.isEmpty(barCode)) {
                binding.searchInput.setText(barCode);
                onRefresh();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIV:
                goBack();
                break;
            case R.id.rightTV:
                if (client == null) {
                    // Confirming without a client creates an empty one to carry the selection
                    // back.
                    client = new ClientBean();
                }
                client.setAddressBookList(viewModel.getSelectedContacts());
                setResultObject(client);
                goBack();
                break;
            case R.id.scanIV:
                CaptureActivity.open(this);
                break;
            case R.id.searchIV:
                onRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable obj = bundle.getSerializable("CLIENT_CONTACT_TAG");
            if (obj instanceof ClientBean) {
                client = (ClientBean) obj;
            }
        }
        // After these steps contacts is never null, which restoreSelection relies on because it
        // calls size() directly.
        if (client != null && client.getAddressBookList() != null) {
            contacts = client.getAddressBookList();
        }
        if (contacts == null) {
            contacts = new ArrayList<>();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        binding = ClientContactFragmentBinding.inflate(inflater, container, false);
        binding.setClickListener(this);
        adapter = new ContactAdapter(this);
        adapter.setActionCallback(this);
        binding.contactList.setAdapter(adapter);
        binding.contactList.addItemDecoration(divider);
        ViewUtils.setupRefreshLayout(binding.refreshLayout, this);
        return binding.getRoot();
    }

    @Override
    protected void onPermissionsLoaded(MenuPermissionHolder menuPermission) {
        super.onPermissionsLoaded(menuPermission);
    }
}
