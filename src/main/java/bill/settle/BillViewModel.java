/*
 * Prepares a bill for saving by attaching products gathered from every bill held in BillData. The
 * work runs inside a Runnable given to ThreadUtil.runOnDiskIo, and the consumer is called from
 * inside that Runnable after the bill's products list is replaced.
 */
package bill.settle;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.database.entity.bill.ProductEntity;
import com.welbelor.jdxs.database.repository.BillData;

import app.listener.ValueConsumer;
import app.exec.ThreadUtil;

import java.util.ArrayList;
import java.util.List;

public class BillViewModel extends AndroidViewModel {

    private final BillData billData;

    public BillViewModel(Application application) {
        super(application);
        this.billData = BillData.getInstance();
    }

    // Gathers the products of all stored bills, tagged with their bill id, into the given bill
    void collectProducts(BillBean billBean, ValueConsumer<BillBean> callback) {
        ThreadUtil.runOnDiskIo(new Runnable() {
            @Override
            public void run() {
                List<BillBean> billBeans = billData.getAllBill();
                // When getAllBill returns null or an empty list, the callback is never invoked and
                // the given bill keeps its products.
                if (billBeans != null && billBeans.size() > 0) {
                    List<BillProduct> products = new ArrayList<>();
                    for (BillBean bean : billBeans) {
                        String orderId = bean.getId();
                        List<BillProduct> collectProducts = bean.products;
                        if (collectProducts != null && collectProducts.size() > 0) {
                            for (BillProduct billProduct : collectProducts) {
                                ProductEntity productEntity = billProduct;
                                // orderId is written onto each product object itself, before it is
                                // added, so every product records the id of the bill it came from.
                                productEntity.orderId = orderId;
                                products.add(billProduct);
                            }
                        }
                    }
                    billBean.products = products;
                    callback.accept(billBean);
                }

            }
        });
    }

}
