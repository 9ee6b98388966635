/*
 * Sits between the bill screens and two singletons: BillData, which holds the bill and exposes it
 * as LiveData, and SaleBillApi, which loads a bill by number. Product and SKU writes are dropped
 * when the item is null or its key is 0; otherwise they go to BillData. fetchBill shows a loading
 * dialog and downloads the bill. It then prepares the bill's accounts, stock texts and SKU titles,
 * and passes the result with the consumer to BillData.deleteAndInitBill through initBill.
 */
package app.bill.product;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.api.SaleBillApi;
import app.bill3.BillProductHelper;
import app.dialog.ToastDialog;
import app.listener.ValueConsumer;
import app.util.DecimalMath;
import app.util.DialogHelper;

import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.bill.product.UnitsBean;
import com.welbelor.jdxs.database.entity.bill.AccountsEntity;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;
import com.welbelor.jdxs.database.entity.bill.UnitEntity;
import com.welbelor.jdxs.database.repository.BillData;

import java.util.ArrayList;
import java.util.List;

import net.ResultCallback;

public class BillViewModel extends AndroidViewModel {
    private final BillData billData;
    private final SaleBillApi billService;
    /**
     * A MediatorLiveData mirrors BillData's own live data, so this view model exposes BillData's
     * values through getBillLiveData.
     */
    private final MediatorLiveData<BillBean> billLiveData;

    public BillViewModel(Application application) {
        super(application);
        this.billData = BillData.getInstance();
        this.billService = SaleBillApi.getInstance();
        this.billLiveData = new MediatorLiveData<>();
        // Each value BillData emits is copied into billLiveData. As with any MediatorLiveData, the
        // source is observed only while billLiveData has active observers.
        this.billLiveData.addSource(billData.getBillLiveData(), this.billLiveData::setValue);
    }

    public void deleteBill() {
        billData.deleteBill();
    }

    void deleteProduct(BillProduct product) {
        // A key of 0 is skipped here, the same rule used by the other product and SKU writes
        // below.
        if (product == null || product.getKey() == 0) {
            return;
        }

        billData.deleteProduct(product);
    }

    LiveData<BillBean> getBillLiveData() {
        return billLiveData;
    }

    public void loadBill(long billId, ValueConsumer<BillBean> consumer) {
        billData.getBill(billId, consumer);
    }

    public void fetchBill(Context context, String billNo, ValueConsumer<BillBean> consumer) {
        // The loading dialog is tagged with the service's request tag. The error path below hides
        // it before showing the message.
        DialogHelper.showLoadingText(context, billService.getRequestTag());
        billService.loadBill(billNo, new ResultCallback<BillBean>() {
            @Override
            public void onSuccess(BillBean bill) {
                if (bill != null) {
                    // 只保留金额大于0的账户
                    if (bill.accounts != null && bill.accounts.size() > 0) {
                        List<AccountsEntity> accounts = new ArrayList<>();
                        for (AccountsEntity account : bill.accounts) {
                            if (account.getAmount() > 0) {
                                accounts.add(account);
                            }
                        }
                        if (accounts.size() > 0) {
                            bill.accounts = accounts;
                        } else {
                            bill.accounts = new ArrayList<>();
                        }
                    }

                    // 商品库存和可开数量设置
                    if (bill.products != null && bill.products.size() > 0) {
                        for (BillProduct product : bill.products) {
                            // False makes the product rows show formulaShow instead of the numeric
                            // quantity.
                            product.isQuantityShow = false;

                            BillProductHelper.fillAmounts(product);

                            // The rate of the matching unit divides the stock figures. It stays 1
                            // when no unit id matches, so stock is then shown unconverted.
                            double weight = 1;

                            String unitId = product.unitId;
                            // A null unitId is replaced so the equals call below cannot throw.
                            if (unitId == null) {
                                unitId = "";
                            }
                            List<UnitsBean> unitList = product.units;
                            if (unitList != null && unitList.size() > 0) {
                                // The loop does not stop at the first match, so if several units
                                // share the id, the last one supplies the prices and rate.
                                for (UnitEntity unit : unitList) {
                                    if (unitId.equals(unit.getId())) {
                                        product.setReferRetailPrice(unit.getReferRetailPrice()); // 参考零售价
                                        product.setImportantCustomerPrice(unit.getImportantCustomerPrice()); // 重要客户价
                                        product.setGeneralCustomerPrice(unit.getGeneralCustomerPrice()); // 一般客户价
                                        product.setWeixinCustomerPrice(unit.getWeixinCustomerPrice()); // 微信客户价
                                        weight = unit.getRate();
                                    }
                                }
                            }

                            // 按单位换算率显示"库存/可开"
                            double stock = product.getStock();
                            double openableStock = product.getOpenableStock();
                            // Stock and openable stock are both divided by the unit rate. For
                            // example, 24 and 12 with a rate of 12 give 2 and 1, shown as 2/1
                            // after formatting.
                            product.stockShow = DecimalMath.formatQuantity(DecimalMath.divide2(stock, weight))
                                    + "/"
                                    + DecimalMath.formatQuantity(DecimalMath.divide2(openableStock, weight));

                            List<SkuEntity> skus = product.skus;
                            // isSku is true only for a non-empty SKU list. When it is true,
                            // skuNamesTemp must be non-null, because it is iterated without a
                            // check.
                            product.isSku = (skus != null && skus.size() > 0);
                            if (product.isSku) {
                                List<String> skuNames = product.skuNamesTemp;
                                StringBuilder title = new StringBuilder();
                                // The names are joined with slashes and the trailing slash is
                                // removed, so Red and L become Red/L. An empty name list gives an
                                // empty title.
                                for (String skuName : skuNames) {
                                    title.append(skuName).append("/");
                                }
                                if (title.length() > 0) {
                                    title.deleteCharAt(title.length() - 1);
                                }
                                product.skuTitle = title.toString();

                                for (SkuEntity sku : skus) {
                                    double skuStock = sku.getStock();
                                    double skuMaxOrder = sku.getOpenableStock();
                                    // Each SKU is converted with the same rate as its product.
                                    sku.stockShow = DecimalMath.formatQuantity(DecimalMath.divide2(skuStock, weight))
                                            + "/"
                                            + DecimalMath.formatQuantity(DecimalMath.divide2(skuMaxOrder, weight));
                                }
                            }
                        }
                    }
                }

                // This runs for a null bill too; only the preparation above is skipped.
                initBill(bill, consumer);
            }

            @Override
            public void onError(String message) {
                DialogHelper.hideLoading();
                ToastDialog.showMessage(context, message);
            }
        });
    }

    public void initBill(BillBean bill, ValueConsumer<BillBean> consumer) {
        billData.deleteAndInitBill(bill, consumer);
    }

    void updateComment(BillBean bill) {
        billData.updateComment(bill);
    }

    public void updateCustomer(BillBean bill) {
        billData.updateCustomer(bill);
    }

    public void addProduct(BillProduct product) {
        if (product == null || product.getKey() == 0) {
            return;
        }

        billData.insertProduct(product);
    }

    public void updateProductPrice(BillProduct product) {
        if (product == null || product.getKey() == 0) {
            return;
        }

        billData.updateProductPrice(product);
    }

    public void updateProductQuantity(BillProduct product) {
        if (product == null || product.getKey() == 0) {
            return;
        }

        billData.updateProductQuantity(product);
    }

    public void updateProductSku(SkuEntity sku) {
        if (sku == null || sku.getKey() == 0) {
            return;
        }

        billData.updateProductSku(sku);
    }

    void updateTotal(BillBean bill) {
        billData.updateTotal(bill);
    }

    public void updateWarehouse(BillBean bill) {
        billData.updateWarehouse(bill);
    }
}
