/*
 * Runs on the network thread after a successful fetch. It deletes every stored bill, refreshes
 * each bill's products, formats each amount into totalMoney, then inserts the list. Completion is
 * reported to InsertCallback.
 */
package app.bill.back;

import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.product.BillProduct;

import java.util.List;

import app.bill.BillProductHelper;
import app.util.DecimalMath;

class InsertBillsTask implements Runnable {

    final LoadCallback loadCallback;
    final List<BillBean> list;

    InsertBillsTask(LoadCallback loadCallback, List<BillBean> list) {
        this.loadCallback = loadCallback;
        this.list = list;
    }

    @Override
    public void run() {
        // Clearing first means the store ends up holding exactly the fetched list.
        loadCallback.loadBillsTask.viewModel.billData.deleteAllBillDirectly();

        // A null or empty list skips the formatting, but insertBills is still called with it.
        if (list != null && list.size() > 0) {
            String amountStr;
            for (BillBean bean : list) {
                List<BillProduct> billProducts = bean.products;
                if (billProducts != null && billProducts.size() > 0) {
                    BillProductHelper.refreshProducts(false, false, billProducts);
                }
                // totalMoney is overwritten from the amount on every bill, so any value sent by
                // the server is replaced.
                amountStr = DecimalMath.formatAmount(bean.getAmount());
                bean.totalMoney = amountStr;
            }
        }

        loadCallback.loadBillsTask.viewModel.billData.insertBills(list, new InsertCallback(this));
    }

}
