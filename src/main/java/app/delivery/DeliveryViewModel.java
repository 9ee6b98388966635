/*
 * Keeps a locally stored set of delivery bills in step with the server and shows them to the
 * screen through the bills LiveData, which mirrors BillData's all-bill LiveData while that source
 * is attached. Bills arrive either by IDs (downloadBills) or as the single bill matching the
 * current customer and bill number (fetchBill). Each path copies server quantities into the
 * editable quantity fields on the disk-IO thread, stores the result through BillData, then
 * re-attaches the source on the main thread. The customer's short supply is fetched separately,
 * cached and reported as formatted text.
 */
package app.delivery;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.client.ClientBean;
import com.welbelor.jdxs.bean.delivery.DeliveryParams;
import com.welbelor.jdxs.bean.response.ListRequest;
import com.welbelor.jdxs.bean.response.ResponseListBean;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;
import com.welbelor.jdxs.database.repository.BillData;

import java.util.ArrayList;
import java.util.List;

import app.api.BillRepository;
import app.api.CustomerApi;
import app.bill.BillProductHelper;
import app.dialog.ToastDialog;
import app.listener.ValueConsumer;
import app.exec.ThreadUtil;
import app.util.AppResources;
import app.util.DecimalMath;
import app.util.DialogHelper;
import net.ResultCallback;

public class DeliveryViewModel extends AndroidViewModel {

    /**
     * customerId and billNo are set by downloadBills, prepareBill or setCustomerSupply and are
     * read by fetchBill when it fills deliveryParams, so one of those must run first.
     */
    private String customerId;
    private String billNo;
    /**
     * Last short-supply value, written by a successful loadShortSupply or by setCustomerSupply; it
     * stays 0 until either runs.
     */
    private double shortSupply;

    private final BillData billData = BillData.getInstance();
    private final BillRepository billRepository = BillRepository.create();
    private final CustomerApi clientRepository = CustomerApi.create();

    private final DeliveryParams deliveryParams = new DeliveryParams();
    /**
     * One request object is reused across fetchBill calls, and its params are refilled on each
     * call.
     */
    private final ListRequest<DeliveryParams> listRequest = new ListRequest<>(1, deliveryParams);
    private final MediatorLiveData<List<BillBean>> bills = new MediatorLiveData<>();
    private final LiveData<List<BillBean>> allBills;

    public DeliveryViewModel(Application application) {
        super(application);

        // Attached in the constructor so bills reflects the stored bills from the start.
        allBills = billData.getAllBillLiveData();
        observeBills();
    }

    public void updateSku(SkuEntity sku) {
        // A null argument or a key of 0 makes this and the other key-guarded methods below do
        // nothing.
        if (sku != null && sku.getKey() != 0L)
            billData.updateProductSku(sku);
    }

    public void clearBills() {
        // Unlike the other delete methods, this one takes no argument and has no guard.
        billData.deleteBill();
    }

    public void deleteBill(BillBean bill) {
        if (bill != null && bill.getKey() != 0L)
            billData.deleteBillDirectly(bill);
    }

    public void deleteProduct(BillProduct billProduct) {
        if (billProduct != null && billProduct.getKey() != 0L)
            billData.deleteProductDirectly(billProduct);
    }

    public void deleteSku(SkuEntity sku) {
        if (sku != null && sku.getKey() != 0L)
            billData.deleteSkuDirectly(sku);
    }

    public void loadShortSupply(String customerId, ValueConsumer<String> onSuccess) {
        // Runs alongside any bill load the caller starts; on failure shortSupply and the caller's
        // text stay unchanged and nothing is called.
        clientRepository.getCustomer(customerId, new ResultCallback<ClientBean>() {

            @Override
            public void onSuccess(ClientBean client) {
                shortSupply = client.getShortSupply();
                // The quantity is formatted and placed into the owe_goods_quantity string before
                // onSuccess receives it.
                String supplyText = DecimalMath.formatQuantity(shortSupply);
                onSuccess.accept(AppResources.getFormattedString(R.string.owe_goods_quantity, supplyText));
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    LiveData<List<BillBean>> getBills() {
        return bills;
    }

    public double getShortSupply() {
        return shortSupply;
    }

    /**
     * 准备单据
     */
    public void downloadBills(Context context, String customerId,
                              String customerName, String billIds,
                              ValueConsumer<String> onSuccess) {
        // Stored for a later fetchBill; customerName is not used here.
        this.customerId = customerId;

        // The supply text is the only result that reaches this onSuccess consumer; the bills
        // themselves show up through bills.
        loadShortSupply(customerId, onSuccess);

        DialogHelper.showLoadingText(context, billRepository.getRequestTag());
        billRepository.getBillDetail(billIds, new ResultCallback<List<BillBean>>() {
            @Override
            public void onSuccess(List<BillBean> billBeans) {
                // Detached before any writes, so no change made while storing reaches bills;
                // re-adding the source in observeBills delivers the stored list as it stands then.
                addBillSource();

                // The quantity copying and the product list refresh run off the main thread. If
                // the list comes back null or empty, nothing is inserted, the loading dialog is
                // hidden and the source is attached again.
                ThreadUtil.runOnDiskIo(() -> {
                    if (billBeans != null && billBeans.size() > 0) {
                        for (BillBean billBean : billBeans) {
                            // totalQuantity becomes the formatted delivery quantity of the whole
                            // bill, while each product and SKU take their own deliveryQty as the
                            // editable quantity.
                            billBean.totalQuantity =
                                    DecimalMath.formatQuantity(billBean.deliveryQty);

                            if (billBean.products != null && billBean.products.size() > 0) {
                                for (BillProduct product : billBean.products) {
                                    product.quantity = product.deliveryQty;

                                    if (product.skus != null && product.skus.size() > 0) {
                                        for (SkuEntity sku : product.skus) {
                                            sku.quantity = sku.deliveryQty;
                                        }
                                    }
                                }
                            }

                            // Called for every bill, including those whose product list is null or
                            // empty.
                            BillProductHelper.refreshProductList(true, billBean.products);
                        }

                        // The completion callback hides the dialog, then posts observeBills back
                        // to the main thread.
                        billData.insertBills(billBeans, () -> {
                            DialogHelper.hideLoading();

                            ThreadUtil.runOnMainThread(DeliveryViewModel.this::observeBills);
                        });
                    } else {
                        ThreadUtil.runOnMainThread(() -> {
                            DialogHelper.hideLoading();
                            DeliveryViewModel.this.observeBills();
                        });
                    }
                });
            }

            @Override
            public void onError(String msg) {
                // The source is only detached on success, so after a failure bills stays attached
                // and unchanged.
                DialogHelper.hideLoading();
                ToastDialog.showMessage(context, msg);
            }
        });
    }

    /**
     * 准备单据
     */
    public void prepareBill(Context context, String customerId,
                            String customerInfo, String scanText, String logisticsRemark,
                            String billNo,
                            ValueConsumer<String> onLoadSupply,
                            ValueConsumer<String> onSuccess,
                            ValueConsumer<String> onGetClient) {
        // One path is then chosen: a non-empty billNo fetches that bill; otherwise a non-empty
        // scanText calls onGetClient with an empty string; with neither, only the supply is
        // loaded. customerInfo and logisticsRemark are not used.
        this.customerId = customerId;
        this.billNo = billNo;

        loadShortSupply(customerId, onLoadSupply);

        if (!TextUtils.isEmpty(billNo)) {
            // fetchBill hands only failure messages to the consumer it gets, so here onSuccess
            // receives error text; a fetched bill appears through bills instead.
            fetchBill(context, onSuccess::accept);
        } else if (!TextUtils.isEmpty(scanText)) {
            onGetClient.accept("");
        }
    }

    /**
     * Sets the cached values without a network call; customerName is not stored.
     */
    public void setCustomerSupply(String customerId, String customerName, double shortSupply) {
        this.customerId = customerId;
        this.shortSupply = shortSupply;
    }

    public void fetchBill(Context context, ValueConsumer<String> onError) {
        // Reads the customer and bill number stored earlier; if they were never set they go out as
        // null.
        this.deliveryParams.setCustomerId(this.customerId);
        this.deliveryParams.setBillNo(this.billNo);
        this.listRequest.setParams(this.deliveryParams);

        DialogHelper.showLoadingText(context, billRepository.getRequestTag());
        billRepository.getSendBillList(this.listRequest, new ResultCallback<ResponseListBean<BillBean>>() {

            @Override
            public void onSuccess(ResponseListBean<BillBean> responseListBean) {
                List<BillBean> billBeans = responseListBean.getList();
                // Exactly one bill must match; a null list, an empty list or two or more matches
                // all end with the get_bill_error message.
                if (billBeans != null && billBeans.size() == 1) {

                    addBillSource();

                    ThreadUtil.runOnDiskIo(() -> {
                        BillBean bill = billBeans.get(0);

                        List<BillProduct> products = bill.products;
                        if (products != null && products.size() > 0) {
                            for (BillProduct product : products) {
                                // Here the editable quantity comes from getLackQty() rather than
                                // from deliveryQty as in downloadBills.
                                product.quantity = product.getLackQty();

                                List<SkuEntity> skus = product.skus;
                                if (skus != null && skus.size() > 0) {
                                    List<SkuEntity> removeSkus = new ArrayList<>();

                                    // isSku is set for every product that arrives with at least
                                    // one SKU, even when all its SKUs are then removed.
                                    product.isSku = true;
                                    for (SkuEntity sku : product.skus) {
                                        // SKUs with lackQty of 0 or below are collected and
                                        // removed after the loop, because removing inside the
                                        // for-each would throw ConcurrentModificationException.
                                        // Example: lack values 2, 0 and 3 leave two SKUs with
                                        // quantities 2 and 3.
                                        if (sku.lackQty > 0) {
                                            sku.quantity = sku.lackQty;
                                        } else {
                                            removeSkus.add(sku);
                                        }
                                    }

                                    product.skus.removeAll(removeSkus);
                                }
                            }
                        }

                        // initBill stores the single bill; its callback hides the dialog and
                        // re-attaches the source on the main thread.
                        billData.initBill(bill, b -> {
                            DialogHelper.hideLoading();

                            ThreadUtil.runOnMainThread(DeliveryViewModel.this::observeBills);
                        });
                    });
                } else {
                    DialogHelper.hideLoading();
                    onError.accept(AppResources.getString(R.string.get_bill_error));
                }
            }

            @Override
            public void onError(String msg) {
                DialogHelper.hideLoading();
                onError.accept(msg);
            }
        });
    }

    // Detaches the database source; observeBills() attaches it again once the bills are stored
    public void addBillSource() {
        bills.removeSource(allBills);
    }

    public void observeBills() {
        // Must run on the main thread, which is why the storage callbacks post it through
        // ThreadUtil.runOnMain. An earlier attachment is removed first, as MediatorLiveData rejects
        // the same source added again with another observer (two loads finishing one after another).
        bills.removeSource(allBills);
        // Each emission of the stored list is copied into bills with setValue.
        bills.addSource(allBills, bills::setValue);
    }

    public void updateBillTotal(BillBean bill) {
        // Same guard as the delete methods: null bills or bills with key 0 are skipped.
        if (bill != null && bill.getKey() != 0L) {
            billData.updateTotal(bill);
        }
    }

    public void updateProductQuantity(BillProduct product) {
        if (product != null && product.getKey() != 0L) {
            billData.updateProductQuantity(product);
        }
    }
}
