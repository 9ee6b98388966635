/*
 * Fetches one settlement by the id passed in as an argument and shows it. The settlement itself
 * goes to the page binding, and its products list goes to the adapter. The id is read in onCreate,
 * and the view and adapter are built in onCreateView. The request is sent in onActivityCreated,
 * after both exist, so the reply has somewhere to write. Among clicks, only the back button is
 * handled.
 */
package settlementdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.settlement.SettlementClientBean;

import app.api.ClearingDetailApi;
import app.binding2.SettlementDetailBinding;
import app.ui.BaseFragment;

import net.ResultCallback;

/**
 * Shows one settlement bill, fetched by its id, with its bills listed below.
 */
public class SettlementDetailFragment extends BaseFragment implements View.OnClickListener {
    private final ClearingDetailApi service = ClearingDetailApi.newInstance();
    private SettlementDetailBinding binding;
    private SettlementDetailAdapter adapter;
    /**
     * This stays null if the fragment was made without arguments, and is sent to the API as it is.
     */
    private String billId;

    public static SettlementDetailFragment newInstance(String billId) {
        SettlementDetailFragment fragment = new SettlementDetailFragment();
        Bundle args = new Bundle();
        args.putString("SETTLEMENT_BILL_TAG", billId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            billId = getArguments().getString("SETTLEMENT_BILL_TAG");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SettlementDetailBinding.inflate(inflater, container, false);
        binding.setClickListener(this);
        adapter = new SettlementDetailAdapter();
        binding.detailList.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        service.getClearingDetail(billId, new ResultCallback<SettlementClientBean>() {
            @Override
            public void onSuccess(SettlementClientBean bean) {
                // A null body is ignored, which leaves the page unfilled without a message.
                if (bean == null) return;
                binding.setSettlementClient(bean);
                // The rows listed come from the settlement's products field.
                adapter.setItems(bean.products);
                binding.executePendingBindings();
            }

            @Override
            public void onError(String message) {
                showMessage(message);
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
