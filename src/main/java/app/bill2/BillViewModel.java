/*
 * Holds the bill detail screen's data. loadBill fetches a bill by number, trims it on the disk IO
 * thread and publishes it through billLiveData on the main thread. openWeb fetches a log path and
 * opens it in WebActivity. Errors from either request only show a toast, and billLiveData starts
 * as null and is left unchanged on failure.
 */
package app.bill2;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.database.entity.bill.AccountsEntity;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;
import com.welbelor.jdxs.module.web.WebActivity;

import app.config.ApiConfig;
import app.api.BillApi;
import app.dialog.ToastDialog;
import app.exec.ThreadUtil;

import java.util.ArrayList;
import java.util.List;

import net.ResultCallback;

public class BillViewModel extends AndroidViewModel {
    private final BillApi repository;
    /**
     * Observers see null until the first successful load.
     */
    private final MutableLiveData<BillBean> billLiveData;

    public BillViewModel(Application application) {
        super(application);
        repository = BillApi.create();
        billLiveData = new MutableLiveData<>();
        billLiveData.setValue(null);
    }

    public LiveData<BillBean> getBillLiveData() {
        return billLiveData;
    }

    public void openWeb(Context context, String billNo) {
        repository.getBillLog(context, billNo, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The returned string is treated as a path under ApiConfig.HOST, joined with a
                // single "/".
                WebActivity.start(context, ApiConfig.HOST + "/" + data);
            }

            @Override
            public void onError(String msg) {
                ToastDialog.showMessage(context, msg);
            }
        });
    }

    public void loadBill(Context context, String billNo) {
        repository.getBillDetail(context, billNo, new ResultCallback<BillBean>() {
            @Override
            public void onSuccess(BillBean data) {
                // Filtering runs off the main thread. A null response is dropped without posting
                // anything.
                ThreadUtil.runOnDiskIo(() -> processBill(data));
            }

            @Override
            public void onError(String msg) {
                ToastDialog.showMessage(context, msg);
            }

            private void processBill(BillBean data) {
                if (data != null) {
                    List<AccountsEntity> accounts = data.accounts;
                    // Only accounts with a positive amount are kept. If none remain, accounts
                    // becomes an empty list, while a null list stays null.
                    if (accounts != null && accounts.size() > 0) {
                        List<AccountsEntity> newAccounts = new ArrayList<>();
                        for (AccountsEntity account : accounts) {
                            if (account.getAmount() > 0) {
                                newAccounts.add(account);
                            }
                        }
                        if (newAccounts.size() > 0) {
                            data.accounts = newAccounts;
                        } else {
                            data.accounts = new ArrayList<>();
                        }
                    }

                    List<BillProduct> list = data.products;
                    if (list != null && list.size() > 0) {
                        for (BillProduct product : data.products) {
                            List<SkuEntity> skus = product.skus;
                            // isSku is recomputed from the SKU list, and only SKUs with quantity
                            // above zero are kept, so quantities 2, 0 and 1 leave two SKUs. A
                            // product whose SKUs are all zero stays a SKU product with an empty
                            // list.
                            product.isSku = skus != null && skus.size() > 0;
                            if (product.isSku) {
                                List<SkuEntity> newSkus = new ArrayList<>();
                                for (SkuEntity sku : skus) {
                                    if (sku.quantity > 0) {
                                        newSkus.add(sku);
                                    }
                                }
                                product.skus = newSkus;
                            }
                        }
                    }
                    // LiveData.setValue must run on the main thread, so publishing goes through
                    // runOnMainThread.
                    ThreadUtil.runOnMainThread(() -> postBill(data));
                }
            }

            private void postBill(BillBean data) {
                billLiveData.setValue(data);
            }
        });
    }
}
