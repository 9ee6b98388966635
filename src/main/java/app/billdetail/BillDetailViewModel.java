/*
 * Holds the bill for the detail screen in a LiveData and passes the screen's actions on to two API
 * clients. Confirm, cancel and freight change hand the caller's callback straight to the order
 * API. loadBill fetches the detail, trims it on the disk-IO thread and posts the result on the
 * main thread. openWebDetail asks for a log path and opens it in a web screen.
 */
package app.billdetail;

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

import java.util.ArrayList;
import java.util.List;

import app.dialog.ToastDialog;

import app.exec.ThreadUtil;

import net.ResultCallback;

import app.api.BillApi;
import app.api.SaleOrderApi2;

import app.config.ApiConfig;

public class BillDetailViewModel extends AndroidViewModel {
    private final SaleOrderApi2 repository = SaleOrderApi2.create();
    private final BillApi productRepository = BillApi.create();
    private final MutableLiveData<BillBean> bill = new MutableLiveData<>();

    public BillDetailViewModel(Application application) {
        super(application);
        // Starts as null; the screen's observer skips null.
        bill.setValue(null);
    }

    void invalidBill(Context context, String id, ResultCallback<String> callback) {
        repository.cancelOrder(context, id, callback);
    }

    void changeFreight(Context context, String billId, String carriage, ResultCallback<String> callback) {
        repository.updateCarriage(context, billId, carriage, callback);
    }

    void confirmBill(Context context, String id, ResultCallback<String> callback) {
        repository.validateOrder(context, id, callback);
    }

    public LiveData<BillBean> getBill() {
        return bill;
    }

    public void openWebDetail(Context context, String billId){
        productRepository.getBillLog(context, billId, new ResultCallback<String>() {
            @Override
            public void onSuccess(String url) {
                // The returned path is joined to the host with a slash, so a path "a/b" opens HOST
                // + "/a/b".
                WebActivity.start(context, ApiConfig.HOST + "/" + url);
            }

            @Override
            public void onError(String msg) {
                ToastDialog.showMessage(context, msg);
            }
        });
    }

    /**
     * On error a toast is shown and the LiveData keeps its old value. A null result is never
     * posted either.
     */
    public void loadBill(Context context, String billId) {
        repository.getOrderDetail(context, billId, new ResultCallback<BillBean>() {
            @Override
            public void onSuccess(BillBean data) {
                // The trimming runs on the disk-IO executor, and the result is set through the
                // main thread because setValue must be called there.
                ThreadUtil.runOnDiskIo(() -> {
                    if (data != null) {
                        List<AccountsEntity> accounts = data.accounts;
                        // Drops account lines whose amount is not positive. For example, amounts
                        // 0, 5 and -1 leave only 5. If none remain, the list becomes empty rather
                        // than null. A list that was null or empty is left as it is.
                        if (accounts != null && accounts.size() > 0) {
                            List<AccountsEntity> saveAccounts = new ArrayList<>();
                            for (AccountsEntity entity : accounts) {
                                if (entity.getAmount() > 0) {
                                    saveAccounts.add(entity);
                                }
                            }
                            if (saveAccounts.size() > 0) {
                                data.accounts = saveAccounts;
                            } else {
                                data.accounts = new ArrayList<>();
                            }
                        }
                        List<BillProduct> products = data.products;
                        if (products != null && products.size() > 0) {
                            for (BillProduct product : data.products) {
                                List<SkuEntity> skus = product.skus;
                                // isSku is decided before the filtering below. A product whose
                                // SKUs all have zero quantity therefore keeps isSku true with an
                                // empty SKU list.
                                product.isSku = skus != null && skus.size() > 0;
                                if (product.isSku) {
                                    List<SkuEntity> skuEntities = new ArrayList<>();
                                    for (SkuEntity entity : skus) {
                                        if (entity.quantity > 0) {
                                            skuEntities.add(entity);
                                        }
                                    }
                                    product.skus = skuEntities;
                                }
                            }
                        }

                        ThreadUtil.runOnMainThread(() -> bill.setValue(data));
                    }
                });
            }

            @Override
            public void onError(String msg) {
                ToastDialog.showMessage(context, msg);
            }
        });
    }
}
