/*
 * Builds a local bill ready for editing, either from a bill already in hand or from the first bill
 * returned by a back-reference or delivery query, and stores it through BillData. The local and
 * back-reference paths flag SKU products, set each quantity from SKU quantities, show stock as
 * "stock/openable" text and sum bill totals with DecimalMath. The delivery path only copies
 * outstanding quantities. Network results are reworked on the disk IO thread, and each successful
 * path ends in saveBill, which returns to the main thread to hide the loading dialog and call
 * onComplete. Failures show a message and do not call onComplete.
 */
package app.bill2;

import android.content.Context;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.back.BackReferenceParams;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.delivery.DeliveryParams;
import com.welbelor.jdxs.bean.response.ListRequest;
import com.welbelor.jdxs.bean.response.ResponseListBean;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;
import com.welbelor.jdxs.database.repository.BillData;

import app.api.BillRepository;
import app.api.ReturnsApi;
import app.bill3.BillProductHelper;
import app.dialog.ToastDialog;
import app.listener.BillHeaderCallback;
import app.util.DateUtil;
import app.util.DecimalMath;
import app.util.DialogHelper;
import app.exec.ThreadUtil;

import net.ResultCallback;

import java.util.List;

public class BillHelper {
    /**
     * 处理本地的单据
     *
     * @param bill     单据
     * @param callback 回调函数
     */
    public static void prepareBill(BillBean bill, BillHeaderCallback callback) {
        // Totals are accumulated with DecimalMath.add2 rather than plain addition. A bill with a
        // null or empty product list still gets zero totals and is still saved.
        double totalMoney = 0;
        double totalNumber = 0;
        List<BillProduct> products = bill.products;
        if (products != null && products.size() > 0) {
            for (BillProduct product : products) {
                double singleNumber;
                List<SkuEntity> skus = product.skus;
                //如pro为sku商品, 则商品数量需等于其sku之和
                if (skus != null && skus.size() > 0) {
                    // Any product carrying at least one SKU is marked as a SKU product, whatever
                    // the flag held before.
                    product.isSku = true;
                    if (product.skuNamesTemp != null) {
                        // skuTitle joins skuNamesTemp with "/", so names Red and XL give "Red/XL".
                        // The trailing slash is removed, and an empty name list gives an empty
                        // title.
                        StringBuilder skuTitle = new StringBuilder();
                        for (String skuName : product.skuNamesTemp)
                            skuTitle.append(skuName).append("/");
                        if (skuTitle.length() > 0) {
                            skuTitle.deleteCharAt(skuTitle.length() - 1);
                        }
                        product.skuTitle = skuTitle.toString();
                    }
                    // The product's own quantity is discarded and rebuilt from its SKUs, so SKU
                    // quantities 1.5 and 2 give 3.5.
                    singleNumber = 0;
                    for (SkuEntity sku : skus) {
                        // stockShow is display text of stock and openable stock joined by "/".
                        sku.stockShow = DecimalMath.formatQuantity(sku.getStock()) + "/" + DecimalMath.formatQuantity(sku.getOpenableStock());
                        singleNumber = DecimalMath.add2(singleNumber, sku.quantity);
                    }
                } else {
                    singleNumber = product.quantity;
                }
                product.quantity = singleNumber;
                product.stockShow = DecimalMath.formatQuantity(product.getStock()) + "/" + DecimalMath.formatQuantity(product.getOpenableStock());
                // fillAmounts runs after the quantity is settled, and product.amount is read only
                // after this call.
                BillProductHelper.fillAmounts(product);
                //计算总额及总件数
                totalMoney = DecimalMath.add2(totalMoney, product.amount);
                totalNumber = DecimalMath.add2(totalNumber, product.quantity);
            }
        }
        // Totals are formatted once, after the loop, so formatting never feeds back into the
        // running sums.
        bill.totalMoney = DecimalMath.formatAmount(totalMoney);
        bill.totalQuantity = DecimalMath.formatQuantity(totalNumber);
        // Saving is the last step, so the stored bill already holds its totals.
        saveBill(bill, callback);
    }

    public static void saveBill(BillBean bill, BillHeaderCallback callback) {
        // deleteAndInitBill replaces the stored local bill with this one. postSaveDone moves
        // completion to the main thread before any UI work.
        BillData.getInstance().deleteAndInitBill(bill, saved -> postSaveDone(callback, saved));
    }

    private static void onSaveDone(BillHeaderCallback headerCallback) {
        // The dialog is hidden before the caller is told the save is done.
        DialogHelper.hideLoading();
        headerCallback.onComplete();
    }

    private static void postSaveDone(BillHeaderCallback headerCallback, BillBean saved) {
        // The saved bill is not forwarded, so callers get only the completion signal.
        ThreadUtil.runOnMainThread(() -> onSaveDone(headerCallback));
    }

    public static void loadBackReferenceBill(Context context, BillBean bill, BillHeaderCallback callback) {
        ReturnsApi repository = ReturnsApi.create();
        // The loading dialog is shown before the query starts. It stays up until saveBill
        // completes or an error is shown.
        DialogHelper.showLoadingText(context, repository.getRequestTag());
        ListRequest<BackReferenceParams> params = new ListRequest<>();
        BackReferenceParams p = new BackReferenceParams();
        // The query type is chosen from the bill type: 2 when getBillType() is 10, otherwise 1.
        p.type = bill.getBillType() == 10 ? 2 : 1;
        p.billNo = bill.getBillNo();
        // The date range runs from a fixed early start date to today, so the search is narrowed by
        // bill number, customer and warehouse.
        p.dateBegin = "1900-01-01";
        p.dateEnd = DateUtil.today();
        p.customerId = bill.getCustomerId();
        p.warehouseId = bill.getWarehouseId();
        // Only the first page of up to 20 rows is requested, and only its first row is used.
        params.setCurrentPage(1);
        params.setRowsPerPage(20);
        params.setParams(p);
        repository.loadReturnsPage(params, new ResultCallback<ResponseListBean<BillBean>>() {
            @Override
            public void onSuccess(ResponseListBean<BillBean> data) {
                // Result processing and the save run on the disk IO thread.
                ThreadUtil.runOnDiskIo(() -> onBillLoaded(data, bill, callback, context));
            }

            @Override
            public void onError(String msg) {
                // Errors hide the loading dialog and show the server message. callback.onComplete
                // is not called.
                DialogHelper.hideLoading();
                ToastDialog.showMessage(context, msg);
            }

            // A null response, or one with no bills, hides the loading dialog and shows the error.
            private static void onBillLoaded(ResponseListBean<BillBean> data, BillBean bill, BillHeaderCallback callback, Context context) {
                if (data != null) {
                    List<BillBean> billBeans = data.getList();
                    if (billBeans != null && billBeans.size() > 0) {
                        BillBean refBill = billBeans.get(0);
                        // The referenced bill takes type, warehouse and customer from the bill
                        // being edited, so the saved header matches the current bill.
                        refBill.setBillType(bill.getBillType());
                        refBill.setWarehouseId(bill.getWarehouseId());
                        refBill.setWarehouseName(bill.getWarehouseName());
                        refBill.setCustomerId(bill.getCustomerId());
                        refBill.setCustomerName(bill.getCustomerName());
                        double totalAmount = 0;
                        double totalNumber = 0;
                        List<BillProduct> products = refBill.products;
                        if (products != null && products.size() > 0) {
                            for (BillProduct product : products) {
                                // Each line keeps the id of the source line it came from.
                                product.originalBillDetailId = product.id;
                                double singleNumber;
                                List<SkuEntity> skuList = product.skus;
                                // 数量取欠货数量, 并记录原单据明细
                                if (skuList != null && skuList.size() > 0) {
                                    product.isSku = true;
                                    if (product.skuNamesTemp != null) {
                                        StringBuilder skuTitle = new StringBuilder();
                                        for (String skuName : product.skuNamesTemp)
                                            skuTitle.append(skuName).append("/");
                                        if (skuTitle.length() > 0) {
                                            skuTitle.deleteCharAt(skuTitle.length() - 1);
                                        }
                                        product.skuTitle = skuTitle.toString();
                                    }
                                    singleNumber = 0;
                                    for (SkuEntity sku : skuList) {
                                        sku.stockShow = DecimalMath.formatQuantity(sku.getStock()) + "/" + DecimalMath.formatQuantity(sku.getOpenableStock());
                                        // Each SKU quantity is replaced by its outstanding
                                        // lackQty, and the SKU records its skuStockId as its
                                        // source SKU line.
                                        sku.quantity = sku.lackQty;
                                        singleNumber = DecimalMath.add2(singleNumber, sku.quantity);
                                        sku.setOriginalBillSkuDetailId(sku.getSkuStockId());
                                    }
                                } else {
                                    // Without SKUs, the product quantity is its own lackQty.
                                    singleNumber = product.lackQty;
                                }
                                product.quantity = singleNumber;
                                product.stockShow = DecimalMath.formatQuantity(product.getStock()) + "/" + DecimalMath.formatQuantity(product.getOpenableStock());
                                BillProductHelper.fillAmounts(product);
                                //计算总额及总件数, 赠品不计金额
                                if (!product.isDonate()) {
                                    totalAmount = DecimalMath.add2(totalAmount, product.amount);
                                }
                                // Take a line with amount 10 and quantity 2 and a donated line
                                // with amount 5 and quantity 1. Together they give totalMoney 10
                                // and totalQuantity 3.
                                totalNumber = DecimalMath.add2(totalNumber, product.quantity);
                            }
                        }
                        refBill.totalMoney = DecimalMath.formatAmount(totalAmount);
                        refBill.totalQuantity = DecimalMath.formatQuantity(totalNumber);
                        saveBill(refBill, callback);
                        // The return skips the error display below, so reaching the end means no
                        // bill came back.
                        return;
                    }
                }
                // The error display is posted to the main thread because this method runs on the
                // disk IO thread.
                ThreadUtil.runOnMainThread(() -> showLoadError(context));
            }

            private static void showLoadError(Context context) {
                DialogHelper.hideLoading();
                ToastDialog.showMessageRes(context, R.string.get_bill_error);
            }
        });
    }

    public static void loadDeliveryBill(Context context, BillBean bill, BillHeaderCallback callback) {
        BillRepository repository = BillRepository.create();
        DialogHelper.showLoadingText(context, repository.getRequestTag());
        ListRequest<DeliveryParams> listRequest = new ListRequest<>();
        DeliveryParams deliveryParams = new DeliveryParams();
        deliveryParams.setCustomerId(bill.getCustomerId());
        deliveryParams.setWarehouseId(bill.getWarehouseId());
        deliveryParams.setDateBegin("1900-01-01");
        deliveryParams.setDateEnd(DateUtil.today());
        deliveryParams.setBillNo(bill.getBillNo());
        listRequest.setCurrentPage(1);
        listRequest.setRowsPerPage(20);
        listRequest.setParams(deliveryParams);
        repository.getSendBillList(listRequest, new ResultCallback<ResponseListBean<BillBean>>() {
            @Override
            public void onSuccess(ResponseListBean<BillBean> data) {
                ThreadUtil.runOnDiskIo(() -> onDeliveryLoaded(data, callback, context));
            }

            @Override
            public void onError(String msg) {
                DialogHelper.hideLoading();
                ToastDialog.showMessage(context, msg);
            }

            private static void onDeliveryLoaded(ResponseListBean<BillBean> data, BillHeaderCallback callback, Context context) {
                if (data != null) {
                    List<BillBean> billBeans = data.getList();
                    if (billBeans != null && billBeans.size() > 0) {
                        BillBean deliveryBill = billBeans.get(0);
                        // The total quantity comes straight from the bill's own lackQty.
                        // totalMoney, product amounts and SKU titles are left as received.
                        deliveryBill.totalQuantity = DecimalMath.formatQuantity(deliveryBill.getLackQty());
                        List<BillProduct> products = deliveryBill.products;
                        if (products != null && products.size() > 0) {
                            for (BillProduct product : products) {
                                // Every product's quantity becomes its lackQty, SKU or not. SKU
                                // quantities are overwritten separately and are not summed into
                                // it.
                                product.quantity = product.lackQty;
                                List<SkuEntity> skuList = product.skus;
                                // 数量取欠货数量
                                if (skuList != null && skuList.size() > 0) {
                                    product.isSku = true;
                                    for (SkuEntity sku : skuList) {
                                        sku.quantity = sku.lackQty;
                                    }
                                }
                            }
                        }
                        saveBill(deliveryBill, callback);
                        return;
                    }
                }
                ThreadUtil.runOnMainThread(() -> showLoadError(context));
            }

            private static void showLoadError(Context context) {
                DialogHelper.hideLoading();
                ToastDialog.showMessageRes(context, R.string.get_bill_error);
            }
        });
    }
}
