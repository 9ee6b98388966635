/*
 * On the main thread after a failed load, reattaches the stored bill list before passing the error
 * message to the caller's callback.
 */
package app.bill.back;

class ErrorTask implements Runnable {

    final LoadCallback loadCallback;
    final String message;

    ErrorTask(LoadCallback loadCallback, String message) {
        this.loadCallback = loadCallback;
        this.message = message;
    }

    @Override
    public void run() {
        loadCallback.loadBillsTask.viewModel.observeBills();
        loadCallback.loadBillsTask.callback.onError(message);
    }

}
