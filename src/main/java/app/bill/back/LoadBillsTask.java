package app.bill.back;

import com.welbelor.jdxs.bean.bill.BillBean;

import java.util.List;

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
        // With no stored bills it returns without calling the callback.
        if (bills == null || bills.size() <= 0) {
            return;
        }

        BillBean localBill = bills.get(0);

        String id = localBill.getId();
        viewModel.billRepository.getReturnDetail(id, new LoadCallback(this, localBill));
    }

}
