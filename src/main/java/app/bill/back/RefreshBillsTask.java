/*
 * Last main-thread step of a successful load: it reattaches the list, then reports the first
 * stored bill captured before the fetch.
 */
package app.bill.back;

class RefreshBillsTask implements Runnable {

    final InsertCallback insertCallback;

    RefreshBillsTask(InsertCallback insertCallback) {
        this.insertCallback = insertCallback;
    }

    @Override
    public void run() {
        insertCallback.insertBillsTask.loadCallback.loadBillsTask.viewModel.observeBills();
        insertCallback.insertBillsTask.loadCallback.loadBillsTask.callback.onSuccess(
                insertCallback.insertBillsTask.loadCallback.bean);
    }

}
