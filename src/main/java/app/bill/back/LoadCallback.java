/*
 * Receives the fetch result: success moves to the network thread to store the bills, errors move
 * to the main thread via ErrorTask.
 */
package app.bill.back;

import com.welbelor.jdxs.bean.bill.BillBean;

import java.util.List;

import app.exec.ThreadUtil;

import net.ResultCallback;

class LoadCallback implements ResultCallback<List<BillBean>> {

    final LoadBillsTask loadBillsTask;
    /**
     * The first stored bill, later passed to onSuccess; null when LoadBillsTask finds no stored
     * bills.
     */
    final BillBean bean;

    LoadCallback(LoadBillsTask loadBillsTask, BillBean bean) {
        this.loadBillsTask = loadBillsTask;
        this.bean = bean;
    }

    @Override
    public void onSuccess(List<BillBean> billBeans) {
        ThreadUtil.runOnNetwork(new InsertBillsTask(this, billBeans));
    }

    @Override
    public void onError(String message) {
        ThreadUtil.runOnMainThread(new ErrorTask(this, message));
    }

}
