/*
 * Wraps the bill DAO to load and save bills, their money, customer, warehouse and comment fields,
 * product lines, SKU lines and account rows. getAllBill, insertProductNew, insertBills and the
 * methods ending in Directly or Now call the DAO on the caller's thread and block until it
 * returns. The LiveData getters return the DAO's LiveData directly. Most other methods wrap the
 * call in ThreadUtil.runOnDiskIo and return at once. Only getBill hands its result over on the
 * main thread; other callbacks run wherever the background task or DAO calls them.
 */
package com.welbelor.jdxs.database.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.database.base.AppDatabase;
import com.welbelor.jdxs.database.base.DataRepository;
import com.welbelor.jdxs.database.dao.BillDao;
import com.welbelor.jdxs.database.entity.bill.AccountsEntity;
import com.welbelor.jdxs.database.entity.bill.BillEntity;
import com.welbelor.jdxs.database.entity.bill.ProductEntity;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import app.listener.BillHeaderCallback;
import app.listener.ValueConsumer;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.exec.ThreadUtil;

import app.util.DialogHelper;

public class BillData {
    private AppDatabase getDB() {
        return DataRepository.getInstance().getDatabase();
    }

    /**
     * Returns a new, field-less object on every call, so all shared state is the database.
     */
    public static BillData getInstance() {
        return new BillData();
    }

    private BillDao getTable() {
        return getDB().billDao();
    }

    /**
     * Runs on the caller's thread, unlike deleteBill, which posts the same delete to the disk-IO
     * thread.
     */
    public void deleteAllBillDirectly() {
        getTable().deleteBills();
    }

    public void deleteBill() {
        ThreadUtil.runOnDiskIo(() -> {
            getTable().deleteBills();
        });
    }

    public void deleteBillDirectly(BillBean data) {
        getTable().deleteBill(data);
    }

    public LiveData<BillBean> getBillLiveData() {
        return getTable().getBillLiveData();
    }

    public List<BillBean> getAllBill() {
        return getTable().getAllBill();
    }

    public LiveData<List<BillBean>> getAllBillLiveData() {
        return getTable().getAllBillLiveData();
    }

    public void getBill(long billKey, ValueConsumer<BillBean> consumer) {
        ThreadUtil.runOnDiskIo(() -> {
            BillBean bill = getTable().getBill(billKey);
            // The value read on the disk-IO thread is passed to the consumer on the main thread.
            ThreadUtil.runOnMainThread(() -> consumer.accept(bill));
        });
    }

    /**
     * Same as insertBills with no listener: the bills are still initialised, but nothing is told
     * when they finish.
     */
    public void insertBills(List<BillBean> specaticalUrgeData) {
        insertBills(specaticalUrgeData, null);
    }

    /**
     * listener.onComplete() runs on the background thread, not the main thread.
     */
    public void deleteAccount(long key, BillHeaderCallback listener) {
        ThreadUtil.runOnDiskIo(() -> {
            getTable().deleteAccountByKey(key);
            listener.onComplete();
        });
    }

    public void insertAccount(List<AccountsEntity> list) {
        ThreadUtil.runOnDiskIo(() -> {
            // Any exception from the insert is printed and dropped, so the caller gets no signal
            // that the accounts were not stored.
            try {
                getTable().insert(list);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Calls dao.initBill on the caller's thread. The count starts at the number of bills and each
     * callback takes one off; onDone fires once, when it reaches zero. An empty or null list calls
     * onDone at once.
     */
    public void insertBills(List<BillBean> billItems, BillHeaderCallback listener) {
        if (billItems != null && billItems.size() > 0) {
            BillDao dao = getTable();

            // 每条单据占一个标记，全部初始化完成后回调
            AtomicInteger flag = new AtomicInteger(billItems.size());
            for (BillBean billItem : billItems) {

                // Example with three bills: the count goes 3, 2, 1, 0, and onComplete runs inside
                // the third callback, on whatever thread the DAO calls it from.
                dao.initBill(billItem, billEntity -> {
                    if (flag.decrementAndGet() <= 0 && listener != null) {
                        listener.onComplete();
                    }
                });
            }
        } else {
            if (listener != null) {
                listener.onComplete();
            }
        }
    }

    public void insertProduct(long billKey, List<BillProduct> products) {
        ThreadUtil.runOnDiskIo(() -> {
            getTable().updateProducts(billKey, products, null);
        });
    }

    public void insertProduct(long billKey, List<BillProduct> products, BillHeaderCallback listener) {
        ThreadUtil.runOnDiskIo(() -> {
            getTable().updateProducts(billKey, products, listener);
        });
    }

    public void insertProductCallback(Context context, long billKey, List<BillProduct> products, BillHeaderCallback listener) {
        // The loading dialog is shown on the caller's thread before the background work starts.
        // The callback given to updateProducts hides it first and then calls listener without a
        // null check, so listener must be non-null here.
        DialogHelper.showSecondaryLoading(context);

        ThreadUtil.runOnDiskIo(() -> {
            getTable().updateProducts(billKey, products, () -> {
                DialogHelper.hideSecondaryLoading();
                listener.onComplete();
            });
        });
    }

    public void deleteProduct(BillProduct product) {
        ThreadUtil.runOnDiskIo(() -> {
            getTable().deleteProduct(product);
        });
    }

    public void deleteProductByKeyNow(long key) {
        getTable().deleteProductByKey(key);
    }

    public void deleteProductDirectly(BillProduct product) {
        getTable().deleteProduct(product);
    }

    public void deleteSkuDirectly(SkuEntity sku) {
        getTable().deleteSku(sku);
    }

    public void insertProduct(BillProduct billProduct) {
        ThreadUtil.runOnDiskIo(() -> {
            getTable().updateProduct(billProduct);
        });
    }

    /**
     * Unlike insertProduct(BillProduct), this calls the DAO's updateProductNew directly on the
     * caller's thread.
     */
    public void insertProductNew(BillProduct billProduct) {
        getTable().updateProductNew(billProduct);
    }

    public void insertProductCallback(Context context, BillProduct billProduct, BillHeaderCallback listener) {
        DialogHelper.showSecondaryLoading(context);

        ThreadUtil.runOnDiskIo(() -> {
            getTable().updateProduct(billProduct);
            // Runs on the disk-IO thread after updateProduct returns, so the dialog stays up for
            // the whole write; listener may be null on this path.
            DialogHelper.hideSecondaryLoading();

            if (listener != null)
                listener.onComplete();
        });
    }

    public void initBill(BillBean data, ValueConsumer<BillBean> listener) {
        ThreadUtil.runOnDiskIo(() -> {
            // The listener is null-checked here, so callers may pass null; deleteAndInitBill
            // passes its listener to the DAO unwrapped.
            getTable().initBill(data, billItem12 -> {
                if (listener != null) {
                    listener.accept(billItem12);
                }
            });
        });
    }

    public void deleteAndInitBill(BillBean data, ValueConsumer<BillBean> listener) {
        ThreadUtil.runOnDiskIo(() -> {
            BillDao dao = getTable();
            // Bills are deleted before the new bill is initialised within the same task, so this
            // delete cannot remove the new bill.
            dao.deleteBills();

            dao.initBill(data, listener);
        });
    }

    public void getBillHeader(long billKey, ValueConsumer<BillEntity> consumer) {
        ThreadUtil.runOnDiskIo(() -> {
            // Unlike getBill, the consumer runs on the disk-IO thread, not the main thread.
            consumer.accept(getTable().getBillHeader(billKey));
        });
    }

    public void updateMoney(BillBean data) {
        ThreadUtil.runOnDiskIo(() -> {
            // The bean's getters are read when the task runs, not when updateMoney is called, so
            // changes made to data in between are the ones that reach the database. The same holds
            // for the other update methods below.
            getTable().updateMoney(data.getKey(), data.getChange(), data.getClearingAmount(),
                    data.getDebtAmount(), data.getPayableAmount(),data.isCountBefore(), data.getClearingComment());
        });
    }

    public void updateBillNo(BillBean data) {
        ThreadUtil.runOnDiskIo(() -> {
            getTable().updateBillNo(data.getKey(), data.getBillNo());
        });
    }

    public void updateCustomer(BillBean data) {
        ThreadUtil.runOnDiskIo(() -> {
            getTable().updateCustomer(data.getKey(), data.getCustomerId(), data.getCustomerName(), data.getArrears(), data.getCreditLimit(), data.getCreditBalance());
        });
    }

    // 批量更新订单关联
    public void updateOrderId(BillEntity data){
        ThreadUtil.runOnDiskIo(() -> {
            getTable().updateOrderId(data.getKey(),data.getOrderId());
        });
    }

    public void updateWarehouse(BillBean data) {
        ThreadUtil.runOnDiskIo(() -> {
            getTable().updateWarehouse(data.getKey(),
                    data.getWarehouseId(), data.getWarehouseName(),
                    data.getInputWarehouseId(), data.getInputWarehouseName());
        });
    }

    public void updateProductQuantity(ProductEntity product) {
        ThreadUtil.runOnDiskIo(() -> {
            // Passes the product key with quantity, amount, formula text, unit and
            // quantity-display flag; price and discount go through updateProductPrice instead.
            getTable().updateProductQuantity(product.getKey(),
                    product.quantity, product.amount, product.formulaShow,
                    product.unitId, product.unitName,product.isQuantityShow);
        });
    }

    public void updateProductSku(SkuEntity sku) {
        ThreadUtil.runOnDiskIo(() -> {
            // Passes only the SKU's key and quantity to the DAO.
            getTable().updateProductSku(sku.getKey(), sku.quantity);
        });
    }

    public void updateProductPrice(ProductEntity product) {
        ThreadUtil.runOnDiskIo(() -> {
            getTable().updateProductPrice(product.getKey(), product.price, product.discount, product.amount);
        });
    }

    public void updateTotal(BillBean data) {
        ThreadUtil.runOnDiskIo(() -> {
            getTable().updateTotal(data.getKey(),
                    data.totalQuantity, data.totalMoney, data.getAmount());
        });
    }

    public void updateComment(BillBean data) {
        ThreadUtil.runOnDiskIo(() -> {
            getTable().updateComment(data.getKey(), data.getComment());
        });
    }
}
