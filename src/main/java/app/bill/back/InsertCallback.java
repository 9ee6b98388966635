/*
 * Moves completion of insertBills back to the main thread, where RefreshBillsTask reattaches the
 * list and reports success.
 */
package app.bill.back;

import app.exec.ThreadUtil;

import app.listener.BillHeaderCallback;

class InsertCallback implements BillHeaderCallback {

    final InsertBillsTask insertBillsTask;

    InsertCallback(InsertBillsTask insertBillsTask) {
        this.insertBillsTask = insertBillsTask;
    }

    @Override
    public void onComplete() {
        ThreadUtil.runOnMainThread(new RefreshBillsTask(this));
    }

}
