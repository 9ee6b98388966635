/*
 * Shows one delivery and the tracking steps of its parcel. The delivery bean comes in through the
 * arguments and is bound to the header in onCreateView. When it has both an express company code
 * and an express number, it is passed to the view model to fetch the traces, which arrive through
 * live data and fill the adapter. The copy button puts the express number on the clipboard and
 * confirms with a toast.
 */
package app.delivery2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.delivery.management.DeliveryManageBean;
import com.welbelor.jdxs.bean.delivery.process.DeliveryProcessTraceBean;

import java.util.List;

import app.binding2.DeliveryProcessBinding;
import app.dialog.ToastDialog;
import app.ui.BaseFragment;
import app.util.ClipboardUtil;

public class DeliveryTraceFragment extends BaseFragment
        implements View.OnClickListener {

    private DeliveryProcessBinding binding;
    private DeliveryManageBean manageBean;
    private DeliveryProcessAdapter adapter;
    private DeliveryTraceViewModel viewModel;

    private void showTraces(List<DeliveryProcessTraceBean> traces) {
        adapter.setItems(traces);
    }

    /**
     * Static and given the context captured at click time, so the clipboard callback does not look
     * it up again.
     */
    private static void showCopySuccess(Context context) {
        ToastDialog.showMessageRes(context, R.string.copy_success);
    }

    public static DeliveryTraceFragment newInstance(DeliveryManageBean manageBean) {
        DeliveryTraceFragment fragment = new DeliveryTraceFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("DELIVERY_MANAGE_TAG", manageBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(DeliveryTraceViewModel.class);
        viewModel.getTraces().observe(getViewLifecycleOwner(), this::showTraces);
        // The query needs both the company code and the express number; if either is empty, a
        // message is shown and no request is sent.
        if (manageBean != null && !TextUtils.isEmpty(manageBean.expressCompanyCode)
                && !TextUtils.isEmpty(manageBean.expressNo)) {
            viewModel.queryTraces(getContext(), manageBean);
        } else {
            showMessageRes(R.string.delivery_info_null);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backIV) {
            goBack();
        } else if (id == R.id.copyTV) {
            final Context context = getContext();
            // getContext returns null when the fragment is not attached, so the copy is skipped
            // then.
            if (context != null) {
                ClipboardUtil.copyToClipboard(context, manageBean.expressNo,
                        () -> showCopySuccess(context));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            Object o = arguments.getSerializable("DELIVERY_MANAGE_TAG");
            // A missing or wrong-typed argument yields an empty bean, so the header still has
            // something to bind. With no arguments at all the field stays null, which
            // onActivityCreated checks for.
            if (o instanceof DeliveryManageBean) {
                manageBean = (DeliveryManageBean) o;
            } else {
                manageBean = new DeliveryManageBean();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DeliveryProcessBinding.inflate(inflater, container, false);
        binding.setClickHandler(this);
        binding.setDelivery(manageBean);
        adapter = new DeliveryProcessAdapter();
        binding.processRecycler.setAdapter(adapter);
        return binding.getRoot();
    }
}
