/*
 * Turns a sales order into a new sale bill draft through a chain of calls. turnToSale loads
 * warehouses, and applyWarehouse stores the one handed back. loadOrderProducts shows a loading
 * dialog and fetches the order's product ids. loadProducts fetches their details for that
 * warehouse. convertOrderToBill rewrites the bill and saves it through BillData, and then the
 * callback fires. The given BillBean is changed in place. Either network error hides the loading
 * dialog; on success, hiding it is left to the callback.
 */
package app.billdetail;

import android.content.Context;

import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.order.BillOrderProductBean;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.bill.product.UnitsBean;
import com.welbelor.jdxs.bean.info.WarehouseBean;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;
import com.welbelor.jdxs.database.entity.bill.UnitEntity;
import com.welbelor.jdxs.database.repository.BillData;
import com.welbelor.jdxs.database.repository.SystemConfigData;

import app.listener.BillHeaderCallback;

import java.util.ArrayList;
import java.util.List;

import app.dialog.ToastDialog;

import app.util.DecimalMath;
import app.util.DialogHelper;
import app.util.WarehouseLoader;

import net.ResultCallback;

import app.bill3.BillProductHelper;

import app.api.SaleOrderApi;

public class BillTurnHelper {

    /**
     * Clearing the id, bill number and bill id makes the saved record a new bill, while the old id
     * is kept as its order id. Bill type is set to 10.
     */
    private static void convertOrderToBill(BillBean bill, Context context, BillHeaderCallback callback) {
        String id = bill.getId();
        bill.setId("");
        bill.setBillNo("");
        bill.setBillId("");
        bill.setOrderId(id);
        bill.setBillType(10);

        List<BillProduct> products = bill.products;
        if (products != null && products.size() > 0) {
            for (BillProduct product : products) {
                product.setOrderId(id);
                // The quantity to carry over is the outstanding lackQty. When the config flag
                // allows stock below zero, the full amount is taken; otherwise it is capped by
                // stock. Negative results become 0. For example, lack 5 with stock 3 gives 3, and
                // with stock -2 gives 0.
                if (SystemConfigData.isStorageQuantityUnderZero) {
                    product.quantity = product.lackQty;
                } else {
                    product.quantity = Math.min(product.lackQty, product.getStock());
                }
                if (product.quantity < 0) {
                    product.quantity = 0;
                }
                List<UnitsBean> units = product.units;
                UnitEntity unitTemp = null;
                if (units != null) {
                    // If several units have type 0, the last one wins; if none does, SKUs keep
                    // their own unit.
                    for (UnitsBean entity : units) {
                        if (entity.getType() == 0) {
                            unitTemp = entity;
                        }
                    }
                }

                List<SkuEntity> skus = product.skus;
                if (skus != null && skus.size() > 0) {
                    double quantityTemp = 0.0;
                    // Only SKUs with a positive lackQty are changed; the rest keep the quantity
                    // they arrived with and are left out of the sum. Without the flag, SKUs
                    // lacking 2 and 4 with stocks 5 and 1 add up to 3. That total is then capped
                    // again by the product's stock.
                    for (SkuEntity entity : skus) {
                        if (entity.lackQty > 0) {
                            entity.orderId = id;
                            if (unitTemp != null) {
                                entity.unitId = unitTemp.getId();
                                entity.unitName = unitTemp.getName();
                            }
                            if (SystemConfigData.isStorageQuantityUnderZero) {
                                entity.quantity = entity.lackQty;
                            } else {
                                entity.quantity = Math.min(entity.lackQty, entity.getStock());
                            }
                            if (entity.quantity < 0) {
                                entity.quantity = 0;
                                continue;
                            }
                            quantityTemp = DecimalMath.add2(quantityTemp, entity.quantity);
                        }
                    }
                    if (SystemConfigData.isStorageQuantityUnderZero) {
                        product.quantity = quantityTemp;
                    } else {
                        product.quantity = Math.min(quantityTemp, product.getStock());
                    }
                    if (product.quantity < 0) {
                        product.quantity = 0;
                    }
                }
            }
            double totalAmount = 0.0;
            double totalQuantity = 0.0;
            if (products.size() > 0) {
                for (BillProduct product : products) {
                    // Amounts are filled per product. Donated products count toward the total
                    // quantity but not the total amount.
                    BillProductHelper.fillAmounts(product);
                    if (!product.isDonate()) {
                        totalAmount = DecimalMath.add2(totalAmount, product.amount);
                    }
                    totalQuantity = DecimalMath.add2(totalQuantity, product.quantity);
                }
            }
            bill.totalQuantity = DecimalMath.formatQuantity(totalQuantity);
            bill.totalMoney = DecimalMath.formatAmount(totalAmount);
            bill.setAmount(totalAmount);
        }
        // Runs even when there are no products. The saved entity reaches notifySuccess, which only
        // calls onComplete.
        BillData.getInstance().deleteAndInitBill(bill, entity -> notifySuccess(callback, entity));
    }

    private static void loadOrderProducts(Context context, String orderId, BillBean bill, BillHeaderCallback callback) {
        SaleOrderApi api = SaleOrderApi.create();
        DialogHelper.showLoading(context);
        api.loadOrderProducts(orderId, new ResultCallback<List<BillOrderProductBean>>() {
            @Override
            public void onSuccess(List<BillOrderProductBean> data) {
                ArrayList<String> productIds = new ArrayList<>();
                // A null or empty order still moves on to the detail request, with an empty id
                // list.
                if (data != null && data.size() > 0) {
                    for (BillOrderProductBean entity : data) {
                        productIds.add(entity.productId);
                    }
                }
                loadProducts(productIds, api, orderId, bill, context, callback);
            }

            @Override
            public void onError(String msg) {
                DialogHelper.hideLoading();
                ToastDialog.showMessage(context, msg);
            }
        });
    }

    private static void loadProducts(ArrayList<String> productIds, SaleOrderApi api, String orderId,
                                     BillBean bill, Context context, BillHeaderCallback callback) {
        // Uses the warehouse id that applyWarehouse stored on the bill.
        api.loadOrderProductDetails(orderId, productIds, bill.getWarehouseId(),
                new ResultCallback<List<BillProduct>>() {
                    @Override
                    public void onSuccess(List<BillProduct> data) {
                        // Replaces the bill's product list with the details loaded for the chosen
                        // warehouse.
                        bill.products = data;
                        convertOrderToBill(bill, context, callback);
                    }

                    @Override
                    public void onError(String msg) {
                        DialogHelper.hideLoading();
                        ToastDialog.showMessage(context, msg);
                    }
                });
    }

    private static void notifySuccess(BillHeaderCallback callback, BillBean bean) {
        callback.onComplete();
    }

    private static void applyWarehouse(BillBean bill, Context context, String orderId, BillHeaderCallback callback,
                                       WarehouseBean entity) {
        bill.setWarehouseName(entity.getName());
        bill.setWarehouseId(entity.getId());
        loadOrderProducts(context, orderId, bill, callback);
    }

    public static void turnToSale(Context context, String orderId, BillBean bill, BillHeaderCallback callback) {
        WarehouseLoader.create().loadWarehouses(context, false,
                entity -> applyWarehouse(bill, context, orderId, callback, entity));
    }
}
