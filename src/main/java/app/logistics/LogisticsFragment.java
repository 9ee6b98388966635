/*
 * Screen for editing a bill's shipments, each an express number and a company. The bean passed to
 * newInstance goes to LogisticsViewModel, which loads the express companies and splits the bean
 * into rows held in its LiveData, and the observer feeds those rows to LogisticsAdapter. Row taps
 * arrive in onIndexedItem (scan, copy, pick company), and a scanned barcode is written into the
 * row recorded in scanPosition. Saving joins the rows through the view model, returns the result
 * with setResultObject and goes back.
 */
package app.logistics;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.express.ExpressCompanyBean;
import com.welbelor.jdxs.bean.logistics.LogisticsBean;
import com.welbelor.jdxs.module.scan.CaptureActivity;

import app.binding2.LogisticsFragmentBinding;
import app.dialog.MenuDialog;
import app.dialog.ToastDialog;
import app.listener.IndexedItemCallback;
import app.listener.ValueConsumer;
import app.ui.BaseFragment;
import app.util.ClipboardUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class LogisticsFragment extends BaseFragment implements View.OnClickListener,
        IndexedItemCallback<LogisticsBean> {

    private static final String BILL_STRING_KEY = "LOGISTICS_BILL_TAG";

    private LogisticsFragmentBinding binding;
    private LogisticsAdapter adapter;
    private LogisticsViewModel viewModel;
    private LogisticsBean logisticsBean = null;
    /**
     * Row awaiting a scan result; -1 when no scan was started.
     */
    private int scanPosition = -1;

    private void refreshList(List<LogisticsBean> list) {
        adapter.setItems(list);
    }

    private void copyExpressNo(LogisticsBean bean) {
        // Shown only after ClipboardUtil reports the copy through its callback.
        ToastDialog.showMessage(getContext(), "复制成功：" + bean.expressNo);
    }

    private void saveLogisticsBean(LogisticsBean bean) {
        setResultObject(bean);
        goBack();
    }

    public static LogisticsFragment newInstance(LogisticsBean bean) {
        LogisticsFragment fragment = new LogisticsFragment();
        Bundle args = new Bundle();
        // A null bean leaves the key out, so onCreate falls back to a blank LogisticsBean.
        if (bean != null) {
            args.putSerializable(BILL_STRING_KEY, bean);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // The click listener serves back, add and save (rightTV) in onClick.
        binding = LogisticsFragmentBinding.inflate(inflater, container, false);
        binding.setClickListener(this);

        adapter = new LogisticsAdapter(this);

        binding.listView.setAdapter(adapter);

        binding.includeBar.toolbar.setBackgroundResource(R.color.app_theme);
        binding.includeBar.actionText.setTextColor(Color.WHITE);
        binding.includeBar.backIcon.setImageResource(R.drawable.ic_back_white);

        binding.includeBar.setLeftText(getString(R.string.save));
        binding.includeBar.tipTextView.setTextColor(Color.WHITE);

        return binding.getRoot();
    }

    @Override
    public void onIndexedItem(int index, LogisticsBean logisticsBean) {
        // index is the id of the view tapped inside the row, and it selects the action.
        if (index == R.id.scanIV) {
            CaptureActivity.open(this);
            // The row is recorded so onActivityResult knows where to write the barcode.
            scanPosition = adapter.indexOf(logisticsBean);
        } else if (index == R.id.copyIV) {
            if (!TextUtils.isEmpty(logisticsBean.expressNo)) {
                ClipboardUtil.copyToClipboard(getContext(), logisticsBean.expressNo,
                        () -> copyExpressNo(logisticsBean));
            }
        } else if (index == R.id.row3LL) {
            // Keys are company names in the order the server returned them; the map is null until
            // the companies have loaded.
            Map<String, ExpressCompanyBean> map = viewModel.getExpressCompanyMap();
            if (map == null || map.size() == 0) {
                ToastDialog.showMessage(getContext(), "无物流公司信息，请在后台开启！");
            } else {
                MenuDialog.showMapMenu(getContext(), map, new ValueConsumer<ExpressCompanyBean>() {
                    @Override
                    public void accept(ExpressCompanyBean expressCompanyBean) {
                        // Code and name are written into the row object itself, and
                        // notifyItemChanged redraws it only if the row is still in the adapter.
                        logisticsBean.expressCompanyCode = expressCompanyBean.shipperCode;
                        logisticsBean.expressCompanyName = expressCompanyBean.shipperName;

                        int index = adapter.indexOf(logisticsBean);
                        if (index >= 0) {
                            adapter.notifyItemChanged(index);
                        }
                    }
                });
            }
        }
    }

    public void submit() {
        // The view model joins the rows; once the server accepts them, saveLogisticsBean returns
        // the joined bean and closes the screen.
        viewModel.submitLogistics(getContext(),
                adapter.getItems(), this::saveLogisticsBean);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The observer is registered before loading so the rows built by loadExpressCompanies
        // reach the adapter.
        viewModel = new ViewModelProvider(this).get(LogisticsViewModel.class);
        viewModel.getLogisticsList().observe(getViewLifecycleOwner(),
                this::refreshList);

        // Uses the bean read in onCreate; its id becomes the bill id that submit later sends.
        viewModel.loadExpressCompanies(getContext(), logisticsBean);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result carrying data is treated as a scan result; only a null intent goes to super.
        if (data != null) {
            String barcodeResult = data.getStringExtra("RESULT_BARCODE");
            // Example: a scan for the second row (scanPosition 1) sets that row's expressNo, then
            // the whole list is pushed back so the observer rebinds it.
            if (!TextUtils.isEmpty(barcodeResult) && scanPosition != -1) {
                List<LogisticsBean> list = adapter.getItems();
                if (scanPosition >= 0) {
                    LogisticsBean logistics = list.get(scanPosition);
                    if (logistics != null) {
                        logistics.expressNo = barcodeResult;
                    }
                }

                viewModel.setLogisticsList(list);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIV:
                goBack();
                break;
            case R.id.addTV:
                List<LogisticsBean> list1 = adapter.getItems();
                // The blank row is added to the adapter's list, which then goes to the view model
                // so the observer redraws it, and the view scrolls to the new last row.
                list1.add(new LogisticsBean());
                viewModel.setLogisticsList(list1);
                binding.listView.scrollToPosition(list1.size() - 1);
                break;
            case R.id.rightTV:
                submit();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // newInstance always sets a Bundle, so fragments made by it reach this branch; anything
        // other than a LogisticsBean under the key gives a blank bean.
        if (args != null) {
            Serializable bean = args.getSerializable(BILL_STRING_KEY);
            if (bean instanceof LogisticsBean) {
                logisticsBean = (LogisticsBean) bean;
            } else {
                logisticsBean = new LogisticsBean();
            }
        }
    }
}
