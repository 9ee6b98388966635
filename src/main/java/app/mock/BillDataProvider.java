/*
 * Builds randomised bill data. buildBill assembles one bill with ten accounts and a hundred
 * product lines, and createProduct builds each line from createUnits, createFeatures and
 * createSkus. createData answers a single-bill request by parsing the billId parameter. createBill
 * encodes type, position and status into that same id, so a row listed by another provider can be
 * fetched again with the same type and status. Other providers call createBill, createProduct and
 * createSkus on fresh instances, and no state is kept between calls. Amounts come from
 * randomDecimal and randomString, so two requests for one id differ in their numbers.
 */
package app.mock;

import android.text.TextUtils;

import app.api2.MockApiHandler;
import app.util.DateUtil;
import app.util.DecimalMath;
import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.BillBeanResponse;
import com.welbelor.jdxs.bean.bill.product.BatchBean;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.bill.product.UnitsBean;
import com.welbelor.jdxs.database.entity.bill.AccountsEntity;
import com.welbelor.jdxs.database.entity.bill.RecentBuyPriceEntity;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BillDataProvider extends MockApiHandler<BillBeanResponse> {

    /**
     * Makes four batches with productIds "id0" to "id3". Each has today's dates, random stock
     * figures and its own fresh list of ten skus from createSkus.
     */
    public List<BatchBean> createBatches() {
        List<BatchBean> batches = new ArrayList<>();
        BatchBean batch;
        for (int i = 0; i < 4; i++) {
            batch = new BatchBean();
            batch.setProductId("id" + i);
            batch.setBatchNo("batchNo" + i);
            batch.setCustomerId("customerId" + i);
            batch.setCustomerName("供应商" + i);
            batch.setProduceDate(DateUtil.today());
            batch.setValidDate(DateUtil.today());
            batch.setOpenableStock(randomDecimal(3));
            batch.setStock(randomDecimal(3));
            batch.setQuantity(randomDecimal(2));
            batch.setSkuMarginStockList(createSkus());

            batches.add(batch);
        }

        return batches;
    }

    /**
     * The id joins the three ints with dashes, the form that createData splits back apart:
     * createBill(11, 5, 2) yields "11-5-2".
     */
    public BillBean createBill(int billType, int position, int status) {
        return buildBill(billType, position, status, billType + "-" + position + "-" + status);

    }

    /**
     * Builds the bill around the given id without checking it against the ints. The header totals
     * (amount, totalQuantity, arrears and the rest) are drawn at random and are not computed from
     * the product lines.
     */
    public BillBean buildBill(int billType, int position, int status, String id) {
        BillBean bill = new BillBean();
        bill.status = status;
        // Status 0 always gives clearing status 0. Otherwise the value flips every 18 positions:
        // positions 0 to 17 give 0, 18 to 35 give 1, and 36 gives 0 again.
        bill.clearingStatus = status == 0 ? 0 : (position / 18) % 2;
        // Only status 1 marks the bill deleted.
        bill.deleted = status == 1;
        bill.receivablePayableAmount = randomString(4);
        bill.receivedPaidAmount = randomString(4);
        bill.carriage = randomString(2);
        bill.phone = "13800000000";
        bill.handler = "经手人";
        bill.outputOperator = "出库人";
        bill.inputOperator = "入库人";

        bill.accounts = new ArrayList<>();

        // Ten settlement accounts, with code and id running from "code0"/"id0" up to index 9, each
        // with a random amount.
        for (int i = 0; i < 10; i++) {

            AccountsEntity accounts = new AccountsEntity();
            accounts.setCode("code" + i);
            accounts.setName("银行账户" + i);
            accounts.setId("id" + i);
            accounts.setAmount(randomDecimal(4));
            bill.accounts.add(accounts);
        }

        bill.setId(id);
        bill.setBillId(id);
        bill.setBillType(billType);
        // The bill number carries the current time in milliseconds, so it changes on every call
        // even for the same id.
        bill.setBillNo("M-" + billType + "-" + new Date().getTime());
        bill.setWarehouseId("warehouseId");
        bill.setWarehouseName("出库仓库");
        bill.setInputWarehouseId("inputWarehouseId");
        bill.setInputWarehouseName("入库仓库");
        bill.setCustomerId("customerId");
        bill.setCustomerName("客户名称");
        bill.setArrears(randomDecimal(3));
        bill.setCreditLimit(randomDecimal(3));
        bill.setChange(randomDecimal(2));
        bill.setClearingAmount(randomDecimal(4));
        bill.setDebtAmount(randomDecimal(2));
        bill.setPayableAmount(randomDecimal(2));
        bill.setClearingComment("结算备注");
        bill.setComment("单据备注");
        bill.setOrderId("orderId");
        bill.setBillDate(DateUtil.today());
        bill.setDeliveryWay(1);
        bill.setLackQty(randomDecimal(2));

        List<BillProduct> products = bill.products = new ArrayList<>();
        BillProduct product;
        // A hundred lines, with product ids "productId0" to "productId99".
        for (int i = 0; i < 100; i++) {
            product = createProduct(i);
            products.add(product);
        }

        bill.totalQuantity = randomString(6);
        bill.setAmount(randomDecimal(5));
        return bill;
    }

    /**
     * Builds line i. The line's unit id, unit name and rate 10 match the first entry createUnits
     * returns, which is also its only general unit.
     */
    public BillProduct createProduct(int i) {
        BillProduct product = new BillProduct();
        product.id = "id" + i;
        product.unitId = "id" + 0;
        product.unitName = "单位" + 0;
        product.unitRate = 10;
        product.price = randomDecimal(2);
        product.discount = 70;
        // The discount price is 70 percent of the price: a price of 12.50 gives 8.75.
        product.discountPrice = DecimalMath.multiply2(product.price, DecimalMath.divide2(70d, 100d));

        product.setGeneralCustomerPrice(randomDecimal(2));
        product.setImportantCustomerPrice(randomDecimal(2));
        product.setReferRetailPrice(randomDecimal(2));
        product.setWeixinCustomerPrice(randomDecimal(2));

        product.batchNo = "批号" + i;
        product.produceDate = DateUtil.today();
        product.validDate = DateUtil.today();
        product.produceAddress = "生产厂家" + i;
        product.customerId = "customerId" + i;
        product.customerName = "供应商" + i;
        product.comment = "商品的备注";
        product.setBatch(true);
        product.setImageUrl("http://seopic.699pic.com/photo/40010/" + (i + 2000) + ".jpg_wh1200.jpg");
        product.setName("商品名称" + i);
        product.setOpenableStock(randomDecimal(2));
        product.setProductId("productId" + i);
        product.setStock(randomDecimal(2));
        // Even indexes are marked as donated items and odd ones are not.
        product.setDonate(i % 2 == 0);
        product.barcode = "barcode" + i;
        product.standard = "规格" + i;
        product.model = "型号" + i;
        product.lackQty = randomDecimal(2);

        product.units = createUnits();
        product.skuNamesTemp = createFeatures();
        List<SkuEntity> skus = product.skus = createSkus();
        // The product quantity is the sum of its ten sku quantities, and the amount is the
        // discount price times that sum; each sku is priced at the line's price.
        double sum = 0;
        for (SkuEntity sku : skus) {
            sum = DecimalMath.add2(sum, sku.quantity);
            sku.price = product.price;
        }
        product.quantity = sum;

        // With a discount price of 8.75 and sku quantities summing to 4, the amount is 35.
        product.amount = DecimalMath.multiply2(product.discountPrice, sum);
        return product;
    }

    @Override
    protected BillBeanResponse createData() {
        // These defaults hold when no usable billId arrives. Type, position and status stay 0,
        // which gives clearing status 0 and a bill that is not deleted.
        String id = "";
        int billType = 0;
        int status = 0;
        int position = 0;
        if (params != null) {

            // When params exist but hold no billId, id becomes null and is passed on to setId
            // unchanged.
            id = params.get("billId");
            if (!TextUtils.isEmpty(id)) {
                String[] array = id.split("-");
                // Fewer than three dash-separated parts leave all three ints at 0, while the id
                // itself is still kept. Parts past the third are ignored. "11-5-2" yields type 11,
                // position 5 and status 2.
                if (array.length > 2) {
                    billType = DecimalMath.parseIntPart(array[0]);
                    position = DecimalMath.parseIntPart(array[1]);
                    status = DecimalMath.parseIntPart(array[2]);
                }
            }
        }
        BillBeanResponse response = markSuccess(new BillBeanResponse());
        response.setData(buildBill(billType, position, status, id));
        return response;
    }

    /**
     * Ten skus with ids "id0" to "id9", each on unit "id0" and order "orderId", with random
     * quantity and stock values.
     */
    public List<SkuEntity> createSkus() {
        List<SkuEntity> skus = new ArrayList<>();
        SkuEntity skuEntity;
        for (int i = 0; i < 10; i++) {
            skuEntity = new SkuEntity();
            skuEntity.quantity = randomDecimal(2);
            // a whole grid of the two features' values: SKU00 and SKU01 × SKU10 to SKU14
            skuEntity.skuShow = "SKU0" + i / 5 + "/SKU1" + i % 5;
            // the sku's spec ids, one per part of skuShow ("SKU01/SKU13" gives "SKU01,SKU13")
            skuEntity.itemIds = skuEntity.skuShow.replace('/', ',');
            skuEntity.setSkuId("id" + i);
            skuEntity.setSkuStockId("skuStockId" + i);
            skuEntity.setOriginalBillSkuDetailId("originalBillSkuDetailId" + i);
            skuEntity.setOpenableStock(randomDecimal(2));
            skuEntity.setStock(randomDecimal(2));
            skuEntity.setLackQty(randomDecimal(2));
            skuEntity.unitId = "id" + 0;
            skuEntity.unitName = "单位" + 0;
            skuEntity.orderId = "orderId";
            skus.add(skuEntity);
        }
        return skus;
    }

    /**
     * Two feature names, as many as the parts in each sku's skuShow.
     */
    public List<String> createFeatures() {
        List<String> features = new ArrayList<>();

        for (int i = 0; i < 2; i++) {
            features.add("特性" + i);
        }
        return features;
    }

    /**
     * Four units with rates 10, 20, 30 and 40 and types 0 to 3, where only the first is general.
     * Each carries three recent buy prices dated with DateUtil.daysAgo of 0, 1 and 2.
     */
    public List<UnitsBean> createUnits() {
        UnitsBean unit;
        List<UnitsBean> units = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            unit = new UnitsBean();
            unit.setId("id" + i);
            unit.setDiscount(randomDecimal(2));
            unit.setGeneral(i == 0);
            unit.setName("单位" + i);
            unit.setPrice(randomDecimal(2));
            unit.setRate(10 + 10 * i);
            unit.setType(i);

            unit.setGeneralCustomerPrice(randomDecimal(2));
            unit.setImportantCustomerPrice(randomDecimal(2));
            unit.setReferRetailPrice(randomDecimal(2));
            unit.setWeixinCustomerPrice(randomDecimal(2));
            unit.recentBuyPrices = new ArrayList<>();
            for (int j = 0; j < 3; j++) {
                unit.recentBuyPrices.add(new RecentBuyPriceEntity(DateUtil.daysAgo(j), randomDecimal(2)));
            }
            units.add(unit);
        }
        return units;
    }

}
