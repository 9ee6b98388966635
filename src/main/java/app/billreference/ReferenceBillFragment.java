/*
 * Shows the products of a referenced order, lets the user pick some, and submits their ids so the
 * matching details are added to a local bill. newInstance packs the header, key and type into
 * arguments, and onCreate unpacks them before the view exists. onCreateView builds the binding and
 * adapter. onActivityCreated then wires the view model, whose loadBill reports back through
 * reloadData and starts the first product fetch. Loaded lists come back through LiveData into
 * onProductsLoaded, while fetch errors come back through the consumer passed in onRefresh.
 */
package app.billreference;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.order.BillOrderHeaderBean;
import com.welbelor.jdxs.bean.bill.order.BillOrderProductBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.ui.BaseFragment;

import app.binding2.BillReferenceProductBinding;

import app.dialog.ToastDialog;

import app.listener.IndexedItemCallback;
import app.listener.ValueConsumer;

import app.util.AppResources;
import app.util.ViewUtils;

import net.ResultCallback;

/**
 * Receives row taps from the adapter as the indexed-item callback and swipe-to-refresh events from
 * the refresh layout.
 */
public class ReferenceBillFragment extends BaseFragment implements View.OnClickListener,
	IndexedItemCallback<BillOrderProductBean>, SwipeRefreshLayout.OnRefreshListener {
	private ReferenceViewModel viewModel;
	private BillReferenceProductBinding binding;
	private ReferenceProductAdapter adapter;
	/**
	 * Filled from arguments in onCreate; if no arguments were set, the header stays null and the
	 * key and type stay zero.
	 */
	private BillOrderHeaderBean bill;
	private long billKey;
	private int billType;
	
	/**
	 * Always stops the spinner. A non-null list replaces the adapter items and sets hasMore only
	 * when it has at least one product, so three products give true and an empty list gives false.
	 * A null list, which the view model holds at start, clears hasMore but leaves the current rows
	 * in place.
	 */
	private void onProductsLoaded(List<BillOrderProductBean> products) {
		binding.refreshLayout.setRefreshing(false);
		if (products != null) {
			adapter.setItems(products);
			binding.setHasMore(products.size() > 0);
		} else {
			binding.setHasMore(false);
		}
		binding.executePendingBindings();
	}

	/**
	 * Shows the spinner itself because onRefresh does not, and this path is not started by a
	 * swipe.
	 */
	private void reloadData() {
		binding.refreshLayout.setRefreshing(true);
		onRefresh();
	}
	
	/**
	 * The argument keys here must match the ones read back in onCreate.
	 */
	public static ReferenceBillFragment newInstance(BillOrderHeaderBean bill, long billKey, int billType) {
		ReferenceBillFragment fragment = new ReferenceBillFragment();
		Bundle arguments = new Bundle();
		arguments.putSerializable("BILL_TAG", bill);
		arguments.putLong("BILL_KEY_TAG", billKey);
		arguments.putInt("BILL_TYPE_TAG", billType);
		fragment.setArguments(arguments);
		return fragment;
	}
	
	@Override
	public void onIndexedItem(int position, BillOrderProductBean product) {
		// Deselecting any row clears the binding's refreshing flag, which the select-all handler
		// reads as its current state, so the next select-all tap selects everything again.
		product.isSelected = !product.isSelected;
		if (!product.isSelected) {
			binding.setRefreshing(false);
		}
		adapter.notifyDataSetChanged();
		binding.executePendingBindings();
	}

	@Override
	public void onRefresh() {
		// Only failures come through this consumer; a successful list arrives through the LiveData
		// observed in onActivityCreated.
		viewModel.fetchProducts(new ValueConsumer<String>() {
			@Override
			public void accept(String error) {
				binding.refreshLayout.setRefreshing(false);
				ToastDialog.showMessage(getContext(), error);
			}
		});
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		viewModel = new ViewModelProvider(this).get(ReferenceViewModel.class);
		// The observer is tied to the view lifecycle, so updates stop once the view is destroyed.
		viewModel.getProducts().observe(getViewLifecycleOwner(), this::onProductsLoaded);
		// loadBill stores the key and header that fetchProducts and referenceProducts read, and it
		// calls reloadData only after the bill header has loaded.
		viewModel.loadBill(billKey, bill, this::reloadData);
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.backIV:
				goBack();
				break;
			case R.id.doneButTV:
				// With no rows loaded nothing is sent. With rows loaded but none selected, an
				// empty id list is still submitted.
				List<BillOrderProductBean> products = adapter.getItems();
				if (products != null && products.size() > 0) {
					ArrayList<String> idList = new ArrayList<>();
					for (BillOrderProductBean product : products) {
						if (product.isSelected) {
							idList.add(product.productId);
						}
					}
					viewModel.referenceProducts(getContext(), idList, new ResultCallback<String>() {
						@Override
						public void onSuccess(String result) {
							// On success, a fixed success message is handed back as the result
							// before leaving the screen.
							setResultObject(AppResources.getString(R.string.reference_bill_success));
							goBack();
						}
						
						@Override
						public void onError(String message) {
							ToastDialog.showMessage(getContext(), message);
						}
					});
				}
				break;
			case R.id.selectIV:
			case R.id.selectTV:
				// The binding flag acts as the select-all state: if it is false, every row becomes
				// selected and the flag becomes true; the next tap clears them all.
				boolean checked = !binding.isRefreshing();
				List<BillOrderProductBean> productList = adapter.getItems();
				if (productList != null && productList.size() > 0) {
					for (BillOrderProductBean product : productList) {
						product.isSelected = checked;
					}
				}
				// Runs even when the list is null or empty, so the adapter is re-given whatever it
				// already held.
				adapter.setItems(productList);
				adapter.notifyDataSetChanged();
				binding.setRefreshing(checked);
				binding.executePendingBindings();
				break;
		}
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();
		if (arguments != null) {
			Serializable serializable = arguments.getSerializable("BILL_TAG");
			// A missing or wrongly typed header falls back to an empty bean, so later code gets a
			// non-null header whenever arguments exist.
			if (serializable instanceof BillOrderHeaderBean) {
				bill = (BillOrderHeaderBean) serializable;
			} else {
				bill = new BillOrderHeaderBean();
			}
			billKey = arguments.getLong("BILL_KEY_TAG");
			billType = arguments.getInt("BILL_TYPE_TAG");
		}
	}
	
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = BillReferenceProductBinding.inflate(inflater, container, false);
		binding.setClickListener(this);
		binding.setPageSize(billType);
		adapter = new ReferenceProductAdapter(this);
		binding.productList.setAdapter(adapter);
		// Registers this fragment as the layout's refresh listener, so a swipe calls onRefresh
		// directly.
		ViewUtils.setupRefreshLayout(binding.refreshLayout, this);
		binding.setHeader(bill);
		return binding.getRoot();
	}
}
