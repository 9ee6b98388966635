/*
 * Picks one or more clients from a keyword-filtered list and returns them to the caller. Arguments
 * supply the keyword and the multi-select flag, and the base list fragment builds the binding,
 * adapter and view model through the factory methods here. In single mode, a tap returns that
 * client at once. In multi mode, taps toggle selection and update a running count, and the right
 * toolbar button returns every selected client. Each load resets all selections and the count.
 */
package client2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.client.ClientBean;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseListFragment;

import app.listener.IndexedItemCallback;

import app.util.AppResources;

import app.binding2.CustomerFragmentBinding;

public class ClientFragment extends BaseListFragment<ClientAdapter, ClientViewModel,
        CustomerFragmentBinding> implements IndexedItemCallback<ClientBean> {
    private String keyword;
    private boolean multiSelect;
    /**
     * Kept in step with the toggles in onIndexedItem and reset to zero on every load.
     */
    private int selectedCount;
    
    /**
     * A null list becomes empty, so the adapter and the click handler always see a list. Clearing
     * every flag here keeps selectedCount accurate after a reload.
     */
    private void onClientsLoaded(List<ClientBean> clients) {
        getRefreshLayout().setRefreshing(false);
        if (clients == null) {
            clients = new ArrayList<>();
        }
        for (ClientBean client : clients) {
            client.isSelected = false;
        }
        selectedCount = 0;
        adapter.setItems(clients);
        // The binding flag is true exactly when at least one client is loaded.
        binding.setRefreshing(clients.size() > 0);
        binding.executePendingBindings();
    }
    
    public static ClientFragment newInstance(String keyword, boolean multiSelect) {
        ClientFragment fragment = new ClientFragment();
        Bundle arguments = new Bundle();
        arguments.putString("CLIENT_TAG", keyword);
        arguments.putBoolean("CLIENT_MULTI_SELECT_TAG", multiSelect);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onIndexedItem(int position, ClientBean client) {
        if (multiSelect) {
            client.isSelected = !client.isSelected;
            adapter.notifyDataSetChanged();
            if (client.isSelected) {
                selectedCount++;
            } else {
                selectedCount--;
            }
            binding.toolbar.setLeftText(AppResources.getFormattedString(R.string.sure_quantity, selectedCount));
        } else {
            setResultObject(client);
            goBack();
        }
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public ClientAdapter createAdapter() {
        return new ClientAdapter(this);
    }

    @Override
    public CustomerFragmentBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return CustomerFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public ClientViewModel createViewModel() {
        return new ViewModelProvider(this).get(ClientViewModel.class);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set before any data arrives, so the first rows are bound with the right mode.
        adapter.setSelectMode(multiSelect);
        if (multiSelect) {
            binding.toolbar.setLeftText(AppResources.getFormattedString(R.string.sure_quantity, 0));
        }
        viewModel.getLiveData().observe(getViewLifecycleOwner(), this::onClientsLoaded);
        // The keyword is set before the refresh so that the page fetch it starts searches with
        // this keyword.
        viewModel.setKeyword(keyword);
        onRefresh();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rightTV) {
            if (multiSelect) {
                List<ClientBean> selectedClients = new ArrayList<>();
                List<ClientBean> clients = adapter.getItems();
                for (ClientBean client : clients) {
                    if (client.isSelected) {
                        selectedClients.add(client);
                    }
                }
                // Nothing happens when no client is selected, so the screen stays open.
                if (selectedClients.size() > 0) {
                    setResultList(selectedClients);
                    goBack();
                }
            }
        } else {
            // Other view ids fall through to the base class handler.
            super.onClick(view);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            keyword = arguments.getString("CLIENT_TAG");
            multiSelect = arguments.getBoolean("CLIENT_MULTI_SELECT_TAG", false);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is used only after the base class has created it in onCreateView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binding.setClickListener(this);
        binding.itemList.setAdapter(adapter);
        return view;
    }
}
