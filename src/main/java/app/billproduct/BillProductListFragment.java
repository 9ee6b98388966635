/*
 * Lists the products that can go on a bill, lets the user search and pick one or several, and
 * hands the picks to BillProductViewModel to be saved. onCreate reads the bill key, back-buy flag,
 * warehouse and client from the arguments built by newInstance. onActivityCreated then observes
 * the view model's list and passes those values to setBillInfo. The selectMode flag, which the
 * adapter also receives, decides whether a tap toggles an item or adds it at once. When saving
 * finishes, the bill key becomes the fragment's result and the fragment goes back.
 */
package app.billproduct;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillProductIndexBean;

import app.base.BaseListFragment;
import app.binding2.BillBackProductFragmentBinding;
import app.bill.product2.BillProductAdapter;
import app.bill.product2.BillProductSaleAdapter;
import app.bill.product2.BaseBillProductAdapter;
import app.listener.IndexedItemCallback;
import app.listener.ValueConsumer;
import app.util.AppResources;
import app.util.DialogHelper;
import app.util.EditTextUtil;

import java.util.ArrayList;
import java.util.List;

public class BillProductListFragment extends BaseListFragment<BaseBillProductAdapter,
        BillProductViewModel, BillBackProductFragmentBinding>
        implements IndexedItemCallback<BillProductIndexBean> {

    /**
     * When true, the sale adapter is used and the view model uses operate tag 10 instead of 20.
     */
    private boolean backBuy;
    /**
     * Key of the bill to add to, or 0. It is passed to the view model, which drops it back to 0 if
     * no bill with that key is found.
     */
    private long billKey;
    private String warehouseId;
    private String clientId;
    /**
     * When true, taps toggle isSelected and the right toolbar button confirms the selection. When
     * false, a tap adds that single product at once. The adapter gets the value at construction,
     * and onClick pushes later changes through setSelectable.
     */
    private boolean selectMode;

    /**
     * Stores the typed text as the search value in the view model's request params, then reloads
     * through onRefresh, which also shows the loading dialog.
     */
    private void onSearch() {
        Editable text = binding.etSearch.getText();
        final String str = text.toString();
        viewModel.getParams().setSearchValue(str);
        onRefresh();
    }

    /**
     * Reached once the view model has saved the products. The bill key, which may belong to a
     * newly created bill, becomes this fragment's result before it leaves.
     */
    private void onBillKeyReady(Long key) {
        setResultObject(key);
        goBack();
    }

    /**
     * Observer of the view model's list. A null list is treated as empty, and the layout's enabled
     * variable is true only when at least one product is shown: 0 items gives setEnabled(false).
     * executePendingBindings applies that change immediately.
     */
    private void showProducts(List<BillProductIndexBean> products) {
        DialogHelper.hideLoading();
        if (products == null) {
            products = new ArrayList<>();
        }
        adapter.setItems(products);
        binding.setEnabled(products.size() > 0);
        binding.executePendingBindings();
    }

    /**
     * 将商品添加到单据
     */
    private void openProductDetails(List<BillProductIndexBean> products) {
        viewModel.addProducts(getContext(), products, new ValueConsumer<Long>() {
            @Override
            public void accept(Long key) {
                onBillKeyReady(key);
            }
        });
    }

    /**
     * Packs every argument into the bundle under the tags that onCreate reads back.
     */
    public static BillProductListFragment newInstance(long billKey, boolean backBuy, String scanCode, String warehouseId, String clientId) {
        BillProductListFragment fragment = new BillProductListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("BILL_KEY_TAG", billKey);
        bundle.putBoolean("BACK_BUY_TAG", backBuy);
        bundle.putString("SCAN_CODE_TAG", scanCode);
        bundle.putString("WAREHOUSE_TAG", warehouseId);
        bundle.putString("CLIENT_TAG", clientId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public void accept(String s) {
        DialogHelper.hideLoading();
        super.accept(s);
    }

    @Override
    public BaseBillProductAdapter createAdapter() {
        // Back-buy bills use the sale adapter. Both adapters get the current selectMode and this
        // fragment as the item callback, so taps arrive in onIndexedItem.
        return backBuy ? new BillProductSaleAdapter(selectMode, this)
                : new BillProductAdapter(selectMode, this);
    }

    @Override
    public BillBackProductFragmentBinding createBinding(LayoutInflater inflater, ViewGroup root) {
        return BillBackProductFragmentBinding.inflate(inflater, root, false);
    }

    @Override
    public BillProductViewModel createViewModel() {
        return new ViewModelProvider(this).get(BillProductViewModel.class);
    }

    @Override
    public void onIndexedItem(int position, BillProductIndexBean item) {
        // In select mode a tap only flips the item's flag and redraws the list; the add happens
        // later from the toolbar button.
        if (selectMode) {
            item.isSelected = !item.isSelected;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            // Outside select mode a single tap adds just this product, wrapped in a one-element
            // list.
            List<BillProductIndexBean> items = new ArrayList<>();
            items.add(item);
            openProductDetails(items);
        }
    }

    @Override
    public void onRefresh() {
        // The loading dialog is closed in showProducts on success or in accept on failure.
        DialogHelper.showLoadingText(getContext(), "BillBackRepository");
        super.onRefresh();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel.getLiveData().observe(getViewLifecycleOwner(), this::showProducts);
        viewModel.setBillInfo(backBuy, billKey, warehouseId, clientId);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The right toolbar button works as a toggle: it enters select mode, or, when already in
        // it, confirms the selection.
        if (id == R.id.rightTV) {
            if (selectMode) {
                List<BillProductIndexBean> beans = adapter.getItems();
                // Collects only the items flagged isSelected. If at least one is found, they are
                // added and select mode stays on, because the fragment leaves once saving
                // completes. With none selected, the button just leaves select mode.
                if (beans != null && beans.size() > 0) {
                    List<BillProductIndexBean> items = new ArrayList<>();
                    for (BillProductIndexBean item : beans) {
                        if (item.isSelected) {
                            items.add(item);
                        }
                    }
                    if (items.size() > 0) {
                        openProductDetails(items);
                        return;
                    }
                }
                selectMode = false;

                // 状态发生切换时 需要通知adapter更新
                if (adapter != null) {
                    adapter.setSelectable(false);
                    adapter.notifyDataSetChanged();
                }

                // The label goes back to the select-more text; entering select mode below sets the
                // confirm label instead.
                binding.toolbar.setLeftText(AppResources.getString(R.string.select_more));
            } else {
                selectMode = true;

                // 状态发生切换时 需要通知adapter更新
                if (adapter != null) {
                    adapter.setSelectable(true);
                    adapter.notifyDataSetChanged();
                }

                binding.toolbar.setLeftText(AppResources.getString(R.string.sure));
            }
        } else if (id == R.id.searchIV) {
            onSearch();
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            billKey = bundle.getLong("BILL_KEY_TAG");
            backBuy = bundle.getBoolean("BACK_BUY_TAG");
            bundle.getString("SCAN_CODE_TAG");
            warehouseId = bundle.getString("WAREHOUSE_TAG");
            clientId = bundle.getString("CLIENT_TAG");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, parent, savedInstanceState);

        // The fragment is the click listener for the bound views, so clicks on the toolbar button
        // and the search icon reach onClick.
        binding.setOnClickListener(this);

        binding.rvList.setAdapter(adapter);

        // Pressing the keyboard's search action runs the same search as the search icon; the
        // action code passed in is ignored.
        EditTextUtil.setSearchActionListener(binding.etSearch, new ValueConsumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                BillProductListFragment.this.onSearch();
            }
        });

        return root;
    }
}
