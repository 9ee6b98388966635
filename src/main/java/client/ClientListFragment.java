/*
 * Shows a searchable, sortable, paged list of clients, and either returns a picked client to its
 * caller or opens that client's statement. An optional client type from the arguments selects
 * picker mode; -1 means no type was given. onCreateView builds the binding and adapter.
 * onActivityCreated wires search, creates ClientViewModel, observes its client list and starts the
 * first refresh. Search, a scan result and sort-tab taps all call onRefresh, which reloads from
 * page one; the adapter's action callback run loads the next page. Both pass the current search
 * text, sortMode and clientType. viewModel is null until onActivityCreated, so no refresh may run
 * before it.
 */
package client;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.client.ClientBean;
import com.welbelor.jdxs.module.main.client.create.ClientCreateActivity;
import com.welbelor.jdxs.module.main.client.statement.StatementActivity;
import com.welbelor.jdxs.module.scan.CaptureActivity;

import app.binding2.ClientFragmentBinding;
import app.listener.ActionCallback;
import app.listener.IndexedItemCallback;
import app.ui.BaseFragment;
import app.util.EditTextUtil;
import app.util.MenuPermissionHolder;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户查询
 */
public class ClientListFragment extends BaseFragment implements View.OnClickListener,
    IndexedItemCallback<ClientBean>,
    SwipeRefreshLayout.OnRefreshListener,
    ActionCallback {
  /**
   * Sort codes used by ClientViewModel: 1 and 2 sort by name ascending and descending, 3 and 4 by
   * arrears, 5 and 6 by shortSupply. The default 1 is name ascending.
   */
  private int sortMode = 1;
  /**
   * -1 means no type was passed (browse mode). Any other value makes a tap on a client return it
   * to the caller.
   */
  private int clientType = -1;

  private ClientFragmentBinding binding;
  private ClientViewModel viewModel;
  private ClientAdapter adapter;
  private boolean hasStatementPermission;

  public static ClientListFragment newInstance() {
    return new ClientListFragment();
  }

  public static ClientListFragment newInstanceWithType(int billType) {
    ClientListFragment fragment = new ClientListFragment();

    Bundle args = new Bundle();
    args.putInt("CLIENT_TAG", billType);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle args = getArguments();
    // newInstance sets no arguments, so clientType stays -1 for it.
    if (args != null) clientType = args.getInt("CLIENT_TAG");
  }

  @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup container,
                                               @Nullable Bundle savedInstanceState) {
    binding = ClientFragmentBinding.inflate(inflater, container, false);
    binding.setClickListener(this);

    adapter = new ClientAdapter(this);
    // The adapter gets this fragment as its ActionCallback, whose run loads the next page.
    adapter.setActionCallback(this);
    binding.recyclerView.setAdapter(adapter);

    // The search icon is hidden in browse mode.
    if (clientType == -1) binding.toolbar.searchIcon.setVisibility(View.GONE);
    ViewUtils.setupRefreshLayout(binding.swipeLayout, this);
    return binding.getRoot();
  }

  @Override protected void onPermissionsLoaded(MenuPermissionHolder permissionHolder) {
    super.onPermissionsLoaded(permissionHolder);

    // Opening a statement requires this menu code in the permission holder. Without it, a tap in
    // browse mode does nothing.
    hasStatementPermission = permissionHolder.hasMenu("100304");
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    EditTextUtil.setSearchActionListener(binding.searchInput, this::onSearchTextChanged);
    // The current sort mode is pushed to the binding under the name count; this also happens after
    // every tab change.
    binding.setCount(sortMode);

    viewModel = new ViewModelProvider(this).get(ClientViewModel.class);
    viewModel.getClients().observe(getViewLifecycleOwner(), this::onClientsLoaded);
    // automatically refresh when activity created
    onRefresh();
  }

  /**
   * The keyboard action code is ignored; any search action reloads from page one.
   */
  private void onSearchTextChanged(Integer action) {
    onRefresh();
  }

  private void onClientsLoaded(List<ClientBean> clients) {
    binding.swipeLayout.setRefreshing(false);

    // The initial LiveData value is null and is treated as an empty list. The binding's editable
    // flag becomes false when there are no clients.
    if (clients == null) clients = new ArrayList<>();
    adapter.setItems(clients);
    binding.setEditable(clients.size() > 0);
    binding.executePendingBindings();
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A result carrying data is handled here and never reaches the base class. A non-empty barcode
    // fills the search box and reloads, and an empty one is dropped.
    if (data != null) {
      String barcode = data.getStringExtra("RESULT_BARCODE");
      if (!TextUtils.isEmpty(barcode)) {
        binding.searchInput.setText(barcode);
        onRefresh();
      }
    } else super.onActivityResult(requestCode, resultCode, null);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.backIV:
        goBack();
        break;
      case R.id.rightIV:
        ClientCreateActivity.start(getContext());
        break;
      case R.id.scanIV:
        CaptureActivity.open(this);
        break;
      case R.id.searchIV:
        onRefresh();
        break;
      case R.id.nameTab:
        // The arguments are (ascending code, descending code, code used when switching in from
        // another column). The name tab switches in as 2 (descending), the quantity tab as 5 and
        // the money tab as 3.
        onSortTabClicked(1, 2, 2);
        break;
      case R.id.quantityTab:
        onSortTabClicked(5, 6, 5);
        break;
      case R.id.moneyTab:
        onSortTabClicked(3, 4, 3);
        break;
    }
  }

  /**
   * Click sort tab view
   */
  private void onSortTabClicked(int tabUp, int tabDown, int defaultTab) {
    // Clicking the active column flips its direction. Trace for the name tab (1, 2, 2): sortMode 1
    // becomes 2, 2 becomes 1, and 4 becomes the default 2.
    if (sortMode == tabUp) {
      sortMode = tabDown;
    } else if (sortMode == tabDown) {
      sortMode = tabUp;
    } else {
      sortMode = defaultTab;
    }
    binding.setCount(sortMode);
    onRefresh();
  }

  @Override public void onIndexedItem(int position, ClientBean client) {
    if (getContext() == null) return;
    // In picker mode the client goes back as the result and the screen closes. Otherwise the
    // statement opens only if permission was granted.
    if (clientType != -1) {
      setResultObject(client);
      goBack();
    } else if (hasStatementPermission) {
      StatementActivity.start(getContext(), client);
    }
  }

  /**
   * Reloads the list from the first page
   */
  @Override public void onRefresh() {
    viewModel.refresh(getContext(), binding.searchInput.getText().toString(), sortMode, clientType, binding.swipeLayout);
  }

  /**
   * Loads the next page
   */
  @Override public void run() {
    // ClientViewModel.load returns at once once the last page has arrived, stopping only the
    // spinner.
    viewModel.load(getContext(), binding.searchInput.getText().toString(), sortMode, clientType, binding.swipeLayout);
  }
}
