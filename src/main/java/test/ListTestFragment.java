/*
 * Observes all locally stored bills and shows them as rows made by BillRows.flattenBills; each
 * change to the stored bills replaces the rows. Taps arrive in onIndexedItem as a view id and a
 * row position. Bill-row ids toggle that bill, and the constraint id toggles that product; in both
 * cases the new row list from BillRows replaces the adapter's items.
 */
package test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.database.repository.BillData;

import app.binding2.ListTestBinding;
import app.listener.IndexedItemCallback;
import app.ui.BaseFragment;
import swipe.BillRows;

/**
 * Test page: the locally kept bills under the toolbar, each with its products and their skus; a
 * bill or product row opens or closes its children.
 */
public class ListTestFragment extends BaseFragment implements View.OnClickListener,
        IndexedItemCallback<Integer> {

    private ListTestBinding binding;
    private ListTestAdapter adapter;

    public static ListTestFragment newInstance() {
        return new ListTestFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ListTestBinding.inflate(inflater, container, false);
        binding.setClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ListTestAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observing with the view's lifecycle owner stops updates once the view is destroyed.
        BillData.getInstance().getAllBillLiveData().observe(getViewLifecycleOwner(),
                bills -> adapter.setItems(BillRows.flattenBills(bills)));
    }

    @Override
    public void onIndexedItem(int viewId, Integer position) {
        // dataLL and billNoTV are both treated as taps on a bill row; the position is the row
        // index that ListTestAdapter put into the binding.
        if (viewId == R.id.dataLL || viewId == R.id.billNoTV) {
            adapter.setItems(BillRows.toggleBill(adapter.getItems(), position));
        } else if (viewId == R.id.constraint) {
            // A tap on a product row's constraint view toggles that product's sku rows, using the
            // same row index.
            adapter.setItems(BillRows.toggleProduct(adapter.getItems(), position));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backIV) {
            goBack();
        }
    }
}
