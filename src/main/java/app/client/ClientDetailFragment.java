/*
 * Shows one client's details together with that client's contact list. newInstance stores the
 * client id in the arguments, and onCreate reads it back. onCreateView builds the binding and the
 * adapter, and onActivityCreated obtains ClientViewModel and observes its client LiveData. Each
 * onResume asks the view model to load the client, and the result comes back through showClient.
 * The edit action depends on canEdit, which a menu permission check sets.
 */
package app.client;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.binding2.ClientDetailFragmentBinding;
import app.ui.BaseFragment;
import app.util.AppResources;
import app.util.MenuPermissionHolder;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.client.ClientBean;
import com.welbelor.jdxs.module.main.client.create.ClientCreateActivity;

public class ClientDetailFragment extends BaseFragment implements View.OnClickListener {

    private boolean canEdit;
    private String clientTag;
    private ClientViewModel viewModel;
    private ClientDetailAdapter adapter;
    private ClientDetailFragmentBinding binding;
    /**
     * A null client, such as the initial value the view model publishes, is swapped for an empty
     * ClientBean so the binding and the adapter still get an object.
     */
    private void showClient(ClientBean client) {
        if (client == null) {
            client = new ClientBean();
        }
        binding.setClient(client);
        adapter.setItems(client.getAddressBookList());
        binding.executePendingBindings();
    }

    public static ClientDetailFragment newInstance(String clientId) {
        ClientDetailFragment fragment = new ClientDetailFragment();
        Bundle arg = new Bundle();
        // The key must match the one read in onCreate, or clientTag stays null.
        arg.putString("CLIENT_TAG", clientId);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoping the provider to this fragment keeps one ClientViewModel per fragment, and it
        // survives configuration changes.
        viewModel = new ViewModelProvider(this).get(ClientViewModel.class);
        // Observing with the view lifecycle owner stops updates once the view is destroyed, so
        // showClient never touches a dead binding.
        viewModel.getClient().observe(getViewLifecycleOwner(), this::showClient);
        // canEdit is set in onPermissionsLoaded, so the edit icon shows only if that call has already
        // run by this point.
        if (canEdit) {
            binding.toolbar.setLeftIcon(AppResources.getDrawable(R.drawable.ic_edit_white));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                goBack();
                break;
            case R.id.rightIV:
                // Checked again here so that, without the permission, a click does nothing.
                if (canEdit) {
                    ClientCreateActivity.startWithClientId(this, clientTag);
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg = getArguments();
        if (arg != null) {
            clientTag = arg.getString("CLIENT_TAG");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ClientDetailFragmentBinding.inflate(inflater, container, false);
        binding.setClickHandler(this);
        adapter = new ClientDetailAdapter();
        binding.itemList.setAdapter(adapter);
        binding.toolbar.toolbar.setBackgroundResource(R.color.app_theme);
        // -1 as an ARGB int is 0xFFFFFFFF, opaque white.
        binding.toolbar.titleText.setTextColor(-1);
        binding.toolbar.backIcon.setImageResource(R.drawable.ic_back_white);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume refreshes the client after returning from the edit screen.
        // viewModel is already set because onActivityCreated runs before onResume.
        viewModel.loadClient(getContext(), clientTag);
    }

    @Override
    protected void onPermissionsLoaded(MenuPermissionHolder holder) {
        super.onPermissionsLoaded(holder);
        // canEdit is true only when the holder contains this menu code.
        canEdit = holder.hasMenu("100303");
    }
}
