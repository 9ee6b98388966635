/*
 * Stores a bill and everything under it: the abstract methods are the Room inserts, updates,
 * deletes and queries, and the concrete ones chain them to save a whole bill tree. initBill writes
 * the header and accounts on the calling thread, then passes the products to updateProducts, which
 * queues one disk-IO job per product and signals once the last one finishes. Each product write
 * stamps the parent key onto units, sku names, skus and prices, and each unit or price key onto
 * its recent-price rows, before inserting them. Every returned row key is written back onto its
 * bean, so the caller's objects change in place.
 */
package com.welbelor.jdxs.database.dao;

import androidx.lifecycle.LiveData;

import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.bill.product.PricesBean;
import com.welbelor.jdxs.bean.bill.product.UnitsBean;
import com.welbelor.jdxs.database.entity.bill.AccountsEntity;
import com.welbelor.jdxs.database.entity.bill.BillEntity;
import com.welbelor.jdxs.database.entity.bill.PriceEntity;
import com.welbelor.jdxs.database.entity.bill.ProductEntity;
import com.welbelor.jdxs.database.entity.bill.RecentBuyPriceEntity;
import com.welbelor.jdxs.database.entity.bill.RecentPriceEntity;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;
import com.welbelor.jdxs.database.entity.bill.SkuNameEntity;
import com.welbelor.jdxs.database.entity.bill.UnitEntity;

import app.listener.ValueConsumer;
import app.listener.BillHeaderCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.exec.ThreadUtil;

public abstract class BillDao {

    /**
     * The single-row inserts return the new row's key, which the concrete methods write back as
     * the bean's key.
     */
    public abstract void insert(List<AccountsEntity> entities);

    public abstract long insert(AccountsEntity accountsEntity);

    public abstract long insert(BillEntity billEntity);

    public abstract long insert(ProductEntity productEntity);

    public abstract long insert(UnitEntity unitEntity);

    public abstract long insert(RecentBuyPriceEntity recentBuyPriceEntity);

    public abstract long insert(SkuNameEntity skuNameEntity);

    public abstract long insert(SkuEntity skuEntity);

    public abstract long insert(PriceEntity unitEntity);

    public abstract long insert(RecentPriceEntity recentPriceEntity);

    public abstract void updateBillNo(long key, String billNo);

    public abstract void updateOrderId(long key, String orderId);

    public abstract void updateComment(long key, String comment);

    public abstract void updateCustomer(long key, String customerId, String customerName,
                                        double amount, double amountPaid, double amountWaiting);

    public abstract void updateMoney(long key, double amount, double amountPaid, double amountFree,
                                     double tax, boolean rounded, String remark);

    public abstract void updateWarehouse(long key, String warehouseId, String warehouseName,
                                         String inputWarehouseId, String inputWarehouseName);

    public abstract void updateProductSku(long productKey, double amountSku);

    public abstract void updateProductQuantity(long productKey, double quantity, double amount,
                                               String unitId, String warehouseId, String batchNo, boolean checked);

    public abstract void updateProductPrice(long productKey, double price, double amountFixed, double amountSku);

    public abstract void updateTotal(long key, String amountProduct, String quantityProduct, double amount);

    public abstract void deleteProduct(ProductEntity productEntity);

    public abstract void deleteProducts(List<ProductEntity> entities);

    public abstract void deleteSku(SkuEntity skuEntity);

    public abstract void deleteBill(BillEntity billEntity);

    public abstract void deleteAccountByKey(long key);

    public abstract void deleteProductByKey(long key);

    public abstract void deleteBills();

    public abstract LiveData<BillBean> getBillLiveData();

    public abstract LiveData<List<BillBean>> getAllBillLiveData();

    public abstract List<BillBean> getAllBill();

    public abstract BillBean getBill();

    public abstract BillEntity getBillHeader(long key);

    public abstract BillBean getBill(long key);

    /**
     * A null bill does nothing and never calls the consumer. The consumer gets the same bean, now
     * carrying its key and child keys, and runs inside the last product job, or directly when
     * there are no products. If the header or accounts insert throws, the error is printed and the
     * consumer is never called.
     */
    public void initBill(BillBean billBean, ValueConsumer<BillBean> consumer) {
        if (null != billBean) {
            try {
                // The header is inserted first because its key is the billKey that accounts and
                // products point at.
                long billKey = insert(billBean);
                billBean.setKey(billKey);
                insertAccounts(billKey, billBean.accounts);

                updateProducts(billKey, billBean.products, () -> {
                    if (null != consumer) {
                        consumer.accept(billBean);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Inserts the product, then its children with productKey set to the new product key, writing
     * each returned key back. Units and prices are inserted before their recent-price rows, since
     * those rows take the unit or price key. Null or empty child lists are skipped. Keys already
     * on the beans are passed to insert as they are, unlike in updateProductNew.
     */
    public void updateProduct(BillProduct product) {
        long productKey = insert(product);
        product.setKey(productKey);
        List<UnitsBean> unitsBeans = product.units;
        if (null != unitsBeans && unitsBeans.size() > 0) {
            for (UnitsBean entity : unitsBeans) {
                entity.setProductKey(productKey);
                long key = insert(entity);
                entity.setKey(key);
                insertRecentBuyPrice(key, entity.recentBuyPrices);
            }
        }
        List<SkuNameEntity> skuNames = product.skuName;
        if (null != skuNames && skuNames.size() > 0) {
            for (SkuNameEntity entity : skuNames) {
                entity.setProductKey(productKey);
                long key = insert(entity);
                entity.setKey(key);
            }
        }
        List<SkuEntity> skus = product.skus;
        if (null != skus && skus.size() > 0) {
            for (SkuEntity entity : skus) {
                entity.setProductKey(productKey);
                long key = insert(entity);
                entity.setKey(key);
            }
        }
        List<PricesBean> prices = product.prices;
        if (null != prices && prices.size() > 0) {
            for (PricesBean entity : prices) {
                entity.setProductKey(productKey);
                long key = insert(entity);
                entity.setKey(key);
                insertRecentPrice(key, entity.recentPrices);
            }
        }
    }

    /**
     * Same tree as updateProduct, but every key, including each recent-price row's, is set to 0
     * before its insert, so keys the beans already carry are not reused and each row gets the key
     * the insert returns.
     */
    public void updateProductNew(BillProduct product) {
        product.setKey(0);
        long productKey = insert(product);
        product.setKey(productKey);
        List<UnitsBean> unitsBeans = product.units;
        if (null != unitsBeans && unitsBeans.size() > 0) {
            for (UnitsBean entity : unitsBeans) {
                entity.setKey(0);
                entity.setProductKey(productKey);
                long key = insert(entity);
                entity.setKey(key);
                if (null != entity.recentBuyPrices && entity.recentBuyPrices.size() > 0) {
                    for (RecentBuyPriceEntity price : entity.recentBuyPrices) {
                        price.setKey(0);
                        price.setUnitKey(key);
                        price.setKey(insert(price));
                    }
                }
            }
        }
        List<SkuNameEntity> skuNames = product.skuName;
        if (null != skuNames && skuNames.size() > 0) {
            for (SkuNameEntity entity : skuNames) {
                entity.setKey(0);
                entity.setProductKey(productKey);
                long key = insert(entity);
                entity.setKey(key);
            }
        }
        List<SkuEntity> skus = product.skus;
        if (null != skus && skus.size() > 0) {
            for (SkuEntity entity : skus) {
                entity.setKey(0);
                entity.setProductKey(productKey);
                long key = insert(entity);
                entity.setKey(key);
            }
        }
        List<PricesBean> prices = product.prices;
        if (null != prices && prices.size() > 0) {
            for (PricesBean entity : prices) {
                entity.setKey(0);
                entity.setProductKey(productKey);
                long key = insert(entity);
                entity.setKey(key);
                if (null != entity.recentPrices && entity.recentPrices.size() > 0) {
                    for (RecentPriceEntity price : entity.recentPrices) {
                        price.setKey(0);
                        price.setPriceKey(key);
                        price.setKey(insert(price));
                    }
                }
            }
        }
    }

    /**
     * Calls back exactly once: right away on the caller's thread when the list is null or empty,
     * otherwise inside whichever job finishes last.
     */
    public void updateProducts(long billKey, List<BillProduct> products,
                               BillHeaderCallback callback) {
        if (null != products && products.size() > 0) {
            // decrementAndGet returns a distinct value to each job, so only one job sees zero.
            // Example: with 3 products the count goes 3 to 2, 1, 0, and only the third job to
            // finish calls onComplete.
            AtomicInteger updated = new AtomicInteger(products.size());
            int index = 0;
            for (BillProduct product : products) {
                // Products without an index get the next running number
                if (product.index == 0) {
                    // The running number counts only products that had none, so indexes [0, 5, 0]
                    // become 1, 5, 2.
                    index++;
                    product.index = index;
                }
                // The counter starts at the product count and drops as each job finishes; it is
                // the count of pending writes.
                ThreadUtil.runOnDiskIo(() -> {
                    try {
                        // The bill key is set inside the job, so a product carries it only once
                        // its job has run.
                        product.setBillKey(billKey);
                        updateProduct(product);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The count drops even when the write failed, so the callback still
                    // fires.
                    if (updated.decrementAndGet() <= 0 && null != callback) {
                        callback.onComplete();
                    }
                });
            }

        } else if (null != callback) {
            callback.onComplete();
        }
    }

    /**
     * Gives each account the bill key before inserting it, then stores the returned key on the
     * bean; a null or empty list inserts nothing.
     */
    private void insertAccounts(long billKey, List<AccountsEntity> accounts) {
        if (null != accounts && accounts.size() > 0) {
            for (AccountsEntity entity : accounts) {
                entity.setBillKey(billKey);
                long key = insert(entity);
                entity.setKey(key);
            }
        }
    }

    /**
     * key is the unit row's key; each recent buy price is linked to it before insert and keeps
     * whatever key it already had, unlike in updateProductNew.
     */
    private void insertRecentBuyPrice(long key, List<RecentBuyPriceEntity> recentBuyPrices) {
        if (null != recentBuyPrices && recentBuyPrices.size() > 0) {
            for (RecentBuyPriceEntity price : recentBuyPrices) {
                price.setUnitKey(key);
                price.setKey(insert(price));
            }
        }
    }

    /**
     * key is the price row's key; each recent price is linked to it before insert.
     */
    private void insertRecentPrice(long key, List<RecentPriceEntity> recentPrices) {
        if (null != recentPrices && recentPrices.size() > 0) {
            for (RecentPriceEntity price : recentPrices) {
                price.setPriceKey(key);
                price.setKey(insert(price));
            }
        }
    }
}
