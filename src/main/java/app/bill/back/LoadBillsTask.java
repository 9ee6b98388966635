package app.bill.back;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;

import java.util.List;

import app.util.AppResources;

import net.ResultCallback;

/**
 * Runs on the network thread and fetches return details for the first stored bill only.
 */
class LoadBillsTask implements Runnable {

    final BillViewModel viewModel;
    final ResultCallback<BillBean> callback;

    LoadBillsTask(BillViewModel viewModel, ResultCallback<BillBean> callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public void run() {
        List<BillBean> bills = viewModel.billData.getAllBill();
        // With no stored bills the error goes the load's error path: the list is attached again and
        // the callback told.
        if (bills == null || bills.size() <= 0) {
            new LoadCallback(this, null).onError(AppResources.getString(R.string.get_bill_error));
            return;
        }

        BillBean localBill = bills.get(0);

        String id = localBill.getId();
        viewModel.billRepository.getReturnDetail(id, new LoadCallback(this, localBill));
    }

}
