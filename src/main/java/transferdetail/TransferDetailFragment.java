/*
 * Shows one transfer bill read-only. The bill id comes from the arguments. The view is inflated
 * with editing turned off and with a product adapter that has no click callback. Once the activity
 * is created, the bill is loaded through TransferApi; on success its header goes to the binding
 * and its products to the adapter, and on error the message is shown.
 */
package transferdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.api.TransferApi;
import app.binding2.TransferDetailBinding;
import app.ui.BaseFragment;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;

import net.ResultCallback;

/**
 * One transfer bill (712): its header and its products with their SKUs, read only.
 */
public class TransferDetailFragment extends BaseFragment implements View.OnClickListener {

    private static final String BILL_TAG = "BILL_TAG";

    private TransferDetailBinding binding;

    private TransferDetailAdapter adapter;

    private String billId;

    public static TransferDetailFragment newInstance(String billId) {
        TransferDetailFragment fragment = new TransferDetailFragment();
        Bundle args = new Bundle();
        args.putString(BILL_TAG, billId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // With no arguments billId stays null and is passed unchanged to loadTransfer.
            billId = args.getString(BILL_TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TransferDetailBinding.inflate(inflater, container, false);
        binding.setClickListener(this);
        // Editing is off for the whole layout, so the binding shows the bill without edit
        // controls.
        binding.setEditable(false);
        // A null listener leaves product rows without a click callback.
        adapter = new TransferDetailAdapter(null);
        binding.itemList.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TransferApi.create().loadTransfer(billId, new ResultCallback<BillBean>() {
            @Override
            public void onSuccess(BillBean bill) {
                // With no binding or no bill the screen is left as it was.
                if (binding == null || bill == null) return;
                binding.setBill(bill);
                // The products list is handed to the adapter as is; each product's skus fill its
                // nested list at bind time.
                adapter.setItems(bill.products);
                binding.executePendingBindings();
            }

            @Override
            public void onError(String error) {
                showMessage(error);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backIV) {
            goBack();
        }
    }
}
