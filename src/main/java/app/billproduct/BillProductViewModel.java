/*
 * Loads the product index for a bill and turns chosen index items into bill products stored
 * through BillData. setBillInfo sets the back-buy flag and the bill key, and copies the customer
 * and warehouse into the list request and both detail parameter objects. fetchPage and addProducts
 * both branch on the back-buy flag, using tag 10 when it is true and 20 otherwise. Tag 10 builds
 * sale products through SaleProductBuilder, and tag 20 fetches details by product id. Either
 * branch ends by inserting the products into the bill, creating the bill first when the key is 0,
 * and reporting the key through the callback.
 */
package app.billproduct;

import android.app.Application;
import android.content.Context;

import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.BillProductDetailParams;
import com.welbelor.jdxs.bean.bill.BillProductIndexBean;
import com.welbelor.jdxs.bean.bill.BillProductParams;
import com.welbelor.jdxs.bean.bill.BillProductSaleDetailParams;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.database.repository.BillData;

import app.api.ProductListApi;
import app.base.BaseListViewModel;
import app.bill.sale.SaleProductBuilder;
import app.dialog.ToastDialog;
import app.listener.ValueConsumer;
import app.util.DialogHelper;

import net.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class BillProductViewModel extends BaseListViewModel<BillProductIndexBean, ProductListApi,
        BillProductParams> {
    /**
     * Target bill, where 0 means none. In that case the next save creates a bill and stores its
     * key here, so later saves reuse that bill.
     */
    private long billKey;
    private boolean backBuy;
    private final BillData billData = BillData.getInstance();

    /**
     * Detail request parameters kept for the model's lifetime. setBillInfo fills in the customer
     * and warehouse, and loadProductsByIds sets the id list.
     */
    private final BillProductDetailParams productDetailParams = new BillProductDetailParams();
    private final BillProductSaleDetailParams productSaleDetailParams = new BillProductSaleDetailParams();

    public BillProductViewModel(Application application) {
        super(application);
    }

    @Override
    protected ProductListApi createService() {
        return ProductListApi.create();
    }


    /**
     * Callback of initBill: it remembers the new bill's key, inserts the products under it, then
     * reports the key.
     */
    private void insertProductsIntoBill(List<BillProduct> products, ValueConsumer<Long> callback, BillBean value) {
        final long key = value.getKey();
        this.billKey = key;
        billData.insertProduct(key, products);
        callback.accept(billKey);
    }

    /**
     * 将选中的商品 添加到单据里面
     *
     * @param products 商品详情列表
     */
    private void saveProductsToBill(ValueConsumer<Long> callback, List<BillProduct> products) {
        long billKey = this.billKey;
        // A key of 0 means there is no bill yet. One is created with the customer and warehouse
        // from the list params, and the insert waits for initBill's callback. Otherwise the
        // products go straight into the existing bill.
        if (billKey == 0) {
            BillProductParams params = request.getParams();
            BillBean bill = new BillBean();

            /* 保存客户和仓库 */
            bill.setCustomerId(params.getCustomerId());
            bill.setWarehouseId(params.getWarehouseId());

            // 将选中的商品 添加到单据里面
            billData.initBill(bill, value -> insertProductsIntoBill(products, callback, value));
        } else {
            this.billData.insertProduct(billKey, products);
            callback.accept(billKey);
        }
    }

    private void insertProductsIntoNewBill(List<BillProduct> products, ValueConsumer<Long> callback, BillBean value) {
        final long key = value.getKey();
        this.billKey = key;
        billData.insertProduct(key, products);
        callback.accept(billKey);
    }

    /**
     * 将选中的商品 添加到单据里面
     *
     * @param products 商品详情列表
     */
    private void saveProductsToNewBill(ValueConsumer<Long> callback, List<BillProduct> products) {
        long billKey = this.billKey;
        if (billKey == 0) {
            BillProductParams params = request.getParams();
            BillBean bill = new BillBean();

            /* 保存客户和仓库 */
            bill.setCustomerId(params.getCustomerId());
            bill.setWarehouseId(params.getWarehouseId());

            // 将选中的商品 添加到单据里面
            billData.initBill(bill, value -> insertProductsIntoNewBill(products, callback, value));
        } else {
            this.billData.insertProduct(billKey, products);
            callback.accept(billKey);
        }
    }

    /**
     * 根据商品的Id 加载商品详情
     *
     * @param productIds 商品Id列表
     * @param callback   回调接口
     */
    private void loadProductsByIds(Context context, List<String> productIds, ValueConsumer<List<BillProduct>> callback) {
        // Joins the ids into one comma-separated string: each id gets a trailing comma and the
        // last comma is removed, so [a, b] becomes "a,b". With a null or empty list, the ids
        // already on the reused params object stay as they were.
        if (productIds != null && productIds.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (String id : productIds) {
                builder.append(id).append(",");
            }
            builder.deleteCharAt(builder.length() - 1);
            productDetailParams.setProductIds(builder.toString());
        }

        DialogHelper.showLoadingText(context, service.getRequestTag());
        // On success the details go to the callback before the dialog closes. On error the message
        // is shown and the callback never runs, so nothing is saved.
        service.loadBuyProductDetail(productDetailParams, new ResultCallback<List<BillProduct>>() {
            @Override
            public void onSuccess(List<BillProduct> detailList) {
                callback.accept(detailList);
                DialogHelper.hideLoading();
            }

            @Override
            public void onError(String error) {
                DialogHelper.hideLoading();
                ToastDialog.showMessage(context, error);
            }
        });
    }

    /**
     * 按单据类型获取选中商品的详情
     */
    private void pickProducts(Context context, List<BillProductIndexBean> products, ValueConsumer<List<BillProduct>> callback) {
        // Uses the same flag-to-tag mapping as addProducts and fetchPage.
        final int operateTag = backBuy ? 10 : 20;
        SaleProductBuilder.buildSaleProducts(context, operateTag, service, productSaleDetailParams, products, callback);
    }

    /**
     * 将商品添加到单据当中
     */
    void addProducts(Context context, List<BillProductIndexBean> products, ValueConsumer<Long> callback) {
        // Tag 10 builds sale products from the index items, and tag 20 loads details for their
        // ids. Each path then saves through its own save method.
        final int operateTag = backBuy ? 10 : 20;

        switch (operateTag) {
            case 10:
                // 选取商品
                pickProducts(context, products, value -> this.saveProductsToBill(callback, value));
                break;

            case 20:
                List<String> productIds = new ArrayList<>();
                for (BillProductIndexBean item : products) {
                    String productId = item.getId();
                    productIds.add(productId);
                }
                loadProductsByIds(context, productIds, value -> this.saveProductsToNewBill(callback, value));
                break;
        }
    }

    public BillProductParams getParams() {
        return request.getParams();
    }

    @Override
    protected void fetchPage() {
        int type = backBuy ? 10 : 20;
        // The list type follows the back-buy flag, and this model is passed along with the shared
        // request.
        service.loadProductIndex(type, 0, request, this);
    }

    @Override
    protected BillProductParams createParams() {
        return new BillProductParams();
    }

    public void setBillInfo(boolean backBuy, long billKey, String warehouseId, String customerId) {
        this.backBuy = backBuy;

        this.billKey = billKey;
        // If the lookup yields null, the key drops back to 0 so that the next save creates a new
        // bill.
        billData.getBill(billKey, new ValueConsumer<BillBean>() {
            @Override
            public void accept(BillBean bean) {
                if (bean == null) {
                    BillProductViewModel.this.billKey = 0;
                }
            }
        });

        BillProductParams params = request.getParams();
        params.setCustomerId(customerId);
        params.setWarehouseId(warehouseId);

        // Writes the updated params back to the request that fetchPage sends.
        request.setParams(params);

        /* 同步客户和仓库到详情请求参数 */
        productSaleDetailParams.setCustomerId(customerId);
        productSaleDetailParams.setWarehouseId(warehouseId);

        productDetailParams.setCustomerId(customerId);
        productDetailParams.setWarehouseId(warehouseId);
    }
}
