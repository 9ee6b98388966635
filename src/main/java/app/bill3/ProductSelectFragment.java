/*
 * Lets the user pick products for a bill, either one per tap or several at once in select mode,
 * then adds them to the bill and leaves. The creation arguments carry the bill key and an optional
 * scanned code. After the view model loads the bill, the bill type decides which list adapters
 * exist and how the filter tabs are labeled. Each tab, the keyboard search action and a scan
 * result set filterType and call onRefresh, which swaps in that filter's adapter and asks the view
 * model for products; the observed list arrives in onProductsLoaded. Chosen products go through
 * loadProductDetails, then BillData inserts them, and the insert callback hides the loading dialog
 * and goes back.
 */
package app.bill3;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.BaseFragment;
import app.listener.ActionCallback;
import app.listener.IndexedItemCallback;
import app.binding2.BillProductFragmentBinding;
import app.bill.product2.BaseBillProductAdapter;
import app.bill.product2.BillProductAdapter;
import app.bill.product2.BillProductPurchaseAdapter;
import app.bill.product2.BillProductSaleAdapter;
import app.bill.product2.BillProductStockAdapter;
import app.dialog.ToastDialog;
import app.util.AppResources;
import app.util.DialogHelper;
import app.util.EditTextUtil;
import app.util.KeyboardUtils;
import app.util.ViewUtils;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillProductIndexBean;
import com.welbelor.jdxs.database.entity.bill.BillEntity;
import com.welbelor.jdxs.database.repository.BillData;
import com.welbelor.jdxs.module.scan.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public class ProductSelectFragment extends BaseFragment
        implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, ActionCallback, RadioGroup.OnCheckedChangeListener, IndexedItemCallback<BillProductIndexBean> {

    private BillProductFragmentBinding binding;
    private BillProductViewModel viewModel;

    /**
     * There is one adapter for each filter index from 0 to 4; onBillLoaded fills only the ones the
     * bill type uses, and the rest stay null.
     */
    private BaseBillProductAdapter primaryAdapter;
    private BaseBillProductAdapter secondaryAdapter;
    private BaseBillProductAdapter thirdAdapter;
    private BaseBillProductAdapter fourthAdapter;
    private BaseBillProductAdapter fifthAdapter;
    /**
     * The adapter for the current filter, chosen in onRefresh; it is null when that filter has no
     * adapter.
     */
    private BaseBillProductAdapter adapter;

    /**
     * True when a scan code arrived in the arguments. It is cleared after the first non-empty
     * load, so only that load can submit on its own.
     */
    private boolean autoSearch;
    private String scanCode;
    private long billKey;

    /**
     * When true, taps toggle selection instead of submitting one product; the rightTV click
     * switches it.
     */
    private boolean selectMode;
    /**
     * Filter index from 0 to 4, read by onRefresh and run; filter 0 keeps the search text, and
     * filters 1 to 4 clear it.
     */
    private int filterType = 1;

    private void onProductsInserted() {
        DialogHelper.hideSecondaryLoading();
        goBack();
    }

    /**
     * Passes the detailed list from loadProductDetails to BillData with the bill key;
     * onProductsInserted runs when the insert finishes.
     */
    private void insertProducts(List list) {
        BillData.getInstance().insertProductCallback(getContext(), billKey, list, this::onProductsInserted);
    }

    private void onProductsLoaded(List list) {
        binding.refreshLayout.setRefreshing(false);
        if (list != null) {
            // A scan that matches exactly one product is submitted at once; with several matches
            // the list is shown so the user can choose. In both cases autoSearch is cleared.
            if (autoSearch && list.size() > 0) {
                if (list.size() == 1) {
                    submitProducts(list);
                }
                autoSearch = false;
            }
            if (adapter != null) {
                adapter.setItems(list);
                adapter.notifyDataSetChanged();
            }
            // setLoading gets true only when the list has items; a null list sets it to false.
            binding.setLoading(list.size() > 0);
        } else {
            binding.setLoading(false);
        }
        binding.executePendingBindings();
    }

    private void onBillLoaded(BillEntity bill) {
        if (bill != null) {
            // Type 20 gets four adapters and no fifth. Type 44 hides the tab group (8 is
            // View.GONE) and gets only the primary adapter. Type 10 relabels the tabs, shows the
            // fourth tab and gets five sale adapters. Any other type gets no adapters, so
            // onRefresh loads nothing.
            switch (bill.getBillType()) {
                case 20:
                    primaryAdapter = new BillProductAdapter(selectMode, this);
                    secondaryAdapter = new BillProductAdapter(selectMode, this);
                    thirdAdapter = new BillProductStockAdapter(selectMode, this);
                    fourthAdapter = new BillProductPurchaseAdapter(selectMode, this);
                    break;
                case 44:
                    binding.tabGroup.setVisibility(8);
                    primaryAdapter = new BillProductSaleAdapter(selectMode, this);
                    break;
                case 10:
                    binding.radioIn.setText(R.string.lately_bill);
                    binding.radioOut.setText(R.string.product_low_price);
                    binding.radioDraft.setText(R.string.product_new);
                    binding.radioVoid.setText(R.string.product_buy_hot);
                    binding.radioVoid.setVisibility(0);
                    primaryAdapter = new BillProductSaleAdapter(selectMode, this);
                    secondaryAdapter = new BillProductSaleAdapter(selectMode, this);
                    thirdAdapter = new BillProductSaleAdapter(selectMode, this);
                    fourthAdapter = new BillProductSaleAdapter(selectMode, this);
                    fifthAdapter = new BillProductSaleAdapter(selectMode, this);

                    break;
            }
            // With a scan code, or for type 44 where the tabs are hidden, filter 0 is loaded
            // directly and the search text is kept. Otherwise the first tab is checked, and
            // onCheckedChanged turns that into filter 1.
            if (autoSearch || bill.getBillType() == 44) {
                filterType = 0;
                onRefresh();
            } else {
                binding.radioIn.setChecked(true);
            }
        }
    }

    /**
     * A single tap, a multi-select submit and the automatic submit of a single scan match all come
     * through here.
     */
    private void submitProducts(List<BillProductIndexBean> products) {
        viewModel.loadProductDetails(getContext(), products, this::insertProducts);
    }

    public static ProductSelectFragment newInstance(long billKey, String scanCode) {
        ProductSelectFragment fragment = new ProductSelectFragment();
        Bundle args = new Bundle();
        args.putLong("BILL_KEY_TAG", billKey);
        args.putString("SCAN_CODE_TAG", scanCode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Handles the keyboard search action; the integer argument is ignored, and filter 0 is used so
     * the typed query is searched.
     */
    private void onFilterReset(Integer integer) {
        setFilterType(0);
    }

    private void setFilterType(int type) {
        filterType = type;
        KeyboardUtils.hideKeyboard(binding.searchInput);
        onRefresh();
    }

    private void showError(String error) {
        binding.refreshLayout.setRefreshing(false);
        ToastDialog.showMessage(getContext(), error);
    }

    @Override
    public void onIndexedItem(int index, BillProductIndexBean t) {
        if (selectMode) {
            // XOR with true flips the flag, and the whole list is redrawn to show the new state.
            t.isSelected ^= true;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            List<BillProductIndexBean> products = new ArrayList<>();
            products.add(t);
            submitProducts(products);
        }
    }

    @Override
    public void onRefresh() {
        // Filters 1 to 4 clear the search box, so they list products without a query; filter 0
        // keeps whatever was typed or scanned. A filter whose adapter is null, such as filter 4
        // for type 20, sets adapter to null and starts no load.
        switch (filterType) {
            case 0:
                adapter = primaryAdapter;
                break;
            case 1:
                binding.searchInput.setText("");
                adapter = secondaryAdapter;
                break;
            case 2:
                binding.searchInput.setText("");
                adapter = thirdAdapter;
                break;
            case 3:
                binding.searchInput.setText("");
                adapter = fourthAdapter;
                break;
            case 4:
                binding.searchInput.setText("");
                adapter = fifthAdapter;
                break;
        }
        if (adapter != null) {
            // The callback and selectable state are set every time, because select mode may have
            // changed since this adapter was last shown.
            adapter.setActionCallback(this);
            adapter.setSelectable(selectMode);
            binding.itemList.setAdapter(adapter);
            binding.refreshLayout.setRefreshing(true);
            // The query is read after any clearing above, so filters 1 to 4 always send an empty
            // string.
            viewModel.refreshProducts(filterType, binding.searchInput.getText().toString(), this::showError);
        }
    }

    @Override
    public void run() {
        // Loads the next page with the same filter and query as the last refresh.
        viewModel.loadMoreProducts(filterType, binding.searchInput.getText().toString(), this::showError);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(BillProductViewModel.class);
        viewModel.getProductList().observe(getViewLifecycleOwner(), this::onProductsLoaded);
        if (autoSearch) {
            // The scan code goes into the search box before loadBill is called, so the filter 0
            // refresh started from onBillLoaded searches for it.
            binding.searchInput.setText(scanCode);
        }
        viewModel.loadBill(billKey, this::onBillLoaded);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-empty barcode from non-null result data with request code 116 is used; it
        // replaces the search text and loads filter 0.
        if (requestCode == 116 && data != null) {
            String result = data.getStringExtra("RESULT_BARCODE");
            if (!TextUtils.isEmpty(result)) {
                binding.searchInput.setText(result);
                setFilterType(0);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each case loads only when its own button reports checked. Any other id maps to filter 0,
        // but only when the all button is checked.
        switch (checkedId) {
            case R.id.filter1RB:
                if (binding.radioIn.isChecked()) {
                    setFilterType(1);
                }
                break;
            case R.id.filter2RB:
                if (binding.radioOut.isChecked()) {
                    setFilterType(2);
                }
                break;
            case R.id.filter3RB:
                if (binding.radioDraft.isChecked()) {
                    setFilterType(3);
                }
                break;
            case R.id.filter4RB:
                if (binding.radioVoid.isChecked()) {
                    setFilterType(4);
                }
                break;
            default:
                if (binding.radioAll.isChecked()) {
                    setFilterType(0);
                }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rightTV: {
                // In select mode, a second press submits the selected items if there are any, and
                // select mode stays on. With nothing selected, it leaves select mode and restores
                // the select_more label.
                if (selectMode) {
                    // No adapter yet means there are no items to read.
                    List list = adapter != null ? adapter.getItems() : null;
                    boolean hasSelected = false;
                    List<BillProductIndexBean> products = new ArrayList<>();
                    if (list != null && list.size() > 0) {
                        for (Object obj : list) {
                            // The adapter's list is raw-typed, so each item is cast here.
                            BillProductIndexBean product = (BillProductIndexBean) obj;
                            if (product.isSelected) {
                                products.add(product);
                                hasSelected = true;
                            }
                        }
                    }
                    if (hasSelected) {
                        submitProducts(products);
                        break;
                    } else {
                        selectMode = false;
                        if (adapter != null) {
                            adapter.setSelectable(false);
                            adapter.notifyDataSetChanged();
                        }
                        binding.toolbar.setLeftText(AppResources.getString(R.string.select_more));
                    }
                } else {
                    // Entering select mode sets the toolbar's left text to the sure label and
                    // redraws the rows as selectable.
                    selectMode = true;
                    if (adapter != null) {
                        adapter.setSelectable(true);
                        adapter.notifyDataSetChanged();
                    }
                    binding.toolbar.setLeftText(AppResources.getString(R.string.sure));
                }
                break;
            }
            case R.id.searchIV:
                // Checking the all button goes through onCheckedChanged to filter 0, which keeps
                // the current query. If it is already checked, no change fires, so filter 0 is
                // loaded directly.
                if (binding.radioAll.isChecked()) {
                    setFilterType(0);
                } else {
                    binding.radioAll.setChecked(true);
                }
                break;
            case R.id.scanIV:
                CaptureActivity.open(this);
                break;
            case R.id.backIV:
                goBack();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Arguments are read here, before onCreateView and onActivityCreated use billKey and
            // autoSearch.
            scanCode = args.getString("SCAN_CODE_TAG");
            billKey = args.getLong("BILL_KEY_TAG");
            // An empty or null scan code leaves autoSearch false.
            autoSearch = !TextUtils.isEmpty(scanCode);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BillProductFragmentBinding.inflate(inflater, container, false);
        binding.setClickHandler(this);
        binding.tabGroup.setOnCheckedChangeListener(this);
        // The keyboard search action goes to onFilterReset, which loads filter 0 with the typed
        // text.
        EditTextUtil.setSearchActionListener(binding.searchInput, this::onFilterReset);
        ViewUtils.setupSubRefresh(binding.refreshLayout, this);
        return binding.getRoot();
    }
}
