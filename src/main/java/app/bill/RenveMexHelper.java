/*
 * Builds a print dataset from a bill and sends it as a print job through RenveMexApi, reporting
 * the outcome as a string to the caller's consumer. printBill shows a loading dialog, then calls
 * sendPrintRequest. That method copies the bill header, products and SKUs into print beans by a
 * JSON round trip, adds computed amounts, bank summaries and 1-based row numbers, and submits the
 * request under the entity's file name. The copy-error return and both request callbacks hide the
 * dialog, so the two methods work as a pair.
 */
package app.bill;

import android.content.Context;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.print.RenveMexBillBean;
import com.welbelor.jdxs.bean.print.RenveMexBillHeaderBean;
import com.welbelor.jdxs.bean.print.RenveMexBillProductBean;
import com.welbelor.jdxs.bean.print.RenveMexBillSkuBean;
import com.welbelor.jdxs.bean.print.RenveMexPrintRequest;
import com.welbelor.jdxs.database.entity.RenveMexEntity;
import com.welbelor.jdxs.database.entity.bill.AccountsEntity;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import java.util.ArrayList;
import java.util.List;

import app.listener.ValueConsumer;
import app.api.RenveMexApi;
import app.util.AppResources;
import app.util.DecimalMath;
import app.util.DialogHelper;
import app.util.GsonUtils;

import net.ResultCallback;

public class RenveMexHelper {
    private static void sendPrintRequest(RenveMexEntity renveMex, BillBean bill, ValueConsumer<String> resultConsumer) {
        RenveMexBillBean printBill = new RenveMexBillBean();
        printBill.headerBeans = new ArrayList<>();
        // The header bean is filled by serialising the whole bill to JSON and reading it back, so
        // it picks up every field whose JSON name it shares with the bill.
        RenveMexBillHeaderBean printHead = GsonUtils.fromJson2(GsonUtils.toJson2(bill), RenveMexBillHeaderBean.class);
        // If that copy fails, the caller gets the copy_data_error text and no print job is sent.
        if (printHead == null) {
            DialogHelper.hideLoading();
            resultConsumer.accept(AppResources.getString(R.string.copy_data_error));
            return;
        }
        // Received amount minus change; for example, amount 100 and change 20 give 80. The debt
        // below is the payable amount minus the cleared amount.
        printHead.receivablePayableAmount = DecimalMath.formatAmount(DecimalMath.subtract2(bill.getAmount(), bill.getChange()));
        printHead.debtAmount = DecimalMath.formatAmount(DecimalMath.subtract2(bill.getPayableAmount(), bill.getClearingAmount()));

        List<AccountsEntity> bankAccountList = bill.accounts;
        if (bankAccountList != null && bankAccountList.size() > 0) {
            double totalAmount = 0.0;
            StringBuilder bankNames = new StringBuilder();
            StringBuilder bankMoneys = new StringBuilder();
            for (AccountsEntity account : bankAccountList) {
                // Accounts with a zero or negative amount are left out of the total and of both
                // lists.
                if (!(account.getAmount() > 0))
                    continue;
                totalAmount = DecimalMath.add2(totalAmount, account.getAmount());
                bankNames.append(account.getName()).append(",");
                bankMoneys.append(DecimalMath.formatAmount(account.getAmount())).append(",");
            }
            // Drops the trailing comma, so accounts A (30), B (0) and C (20) give names "A,C", a
            // total of 50, and their two formatted amounts joined by a comma. These header fields
            // are set only when the bill has accounts.
            if (bankNames.length() > 1)
                bankNames.deleteCharAt(bankNames.length() - 1);
            if (bankMoneys.length() > 1)
                bankMoneys.deleteCharAt(bankMoneys.length() - 1);
            printHead.receivedPaidAmount = DecimalMath.formatAmount(totalAmount);
            printHead.bankName = bankNames.toString();
            printHead.bankMoney = bankMoneys.toString();
        }

        printHead.billName = BillTypes.billTypeName(bill.getBillType());
        printBill.headerBeans.add(printHead);

        printBill.productBeans = new ArrayList<>();
        printBill.skuBeans = new ArrayList<>();
        List<BillProduct> products = bill.products;
        if (products != null && products.size() > 0) {
            int index = 1;
            for (BillProduct product : products) {
                RenveMexBillProductBean printProduct = GsonUtils.fromJson2(GsonUtils.toJson2(product), RenveMexBillProductBean.class);
                // Row numbers start at 1 and are stored as text; each SKU row below copies its
                // product's number.
                printProduct.index = String.valueOf(index++);
                printBill.productBeans.add(printProduct);

                // Writes the 100 back into the bill's own product; the print bean was copied
                // before this, so it keeps the value it had.
                if (product.discount == 0)
                    product.discount = 100;
                // Price times discount percent; for example, price 50 at discount 80 gives 40, and
                // every SKU row of the product uses this figure.
                double discountedPrice = DecimalMath.multiply2(product.price, DecimalMath.divide2(product.discount, 100));
                printProduct.discountPrice = DecimalMath.formatPrice(discountedPrice);

                List<SkuEntity> skus = product.skus;
                if (skus != null && skus.size() > 0) {
                    for (SkuEntity sku : skus) {
                        RenveMexBillSkuBean printSku = GsonUtils.fromJson2(GsonUtils.toJson2(sku), RenveMexBillSkuBean.class);
                        printSku.index = printProduct.index;
                        printSku.discountPrice = DecimalMath.formatPrice(discountedPrice);
                        // SKU money is its quantity times the discounted price, so 3 units at 40
                        // print as 120; price, discount and unit name come from the parent
                        // product, not the SKU.
                        printSku.money = DecimalMath.formatAmount(DecimalMath.multiply2(sku.quantity, discountedPrice));
                        printSku.price = DecimalMath.formatPrice(product.price);
                        printSku.discount = DecimalMath.formatQuantity(product.discount);
                        printSku.unitName = product.unitName;
                        printBill.skuBeans.add(printSku);
                    }
                }
            }
        }

        RenveMexPrintRequest request = new RenveMexPrintRequest();
        request.FileName = renveMex.getFileName();
        request.DataSet = printBill;
        // Success and error both hide the loading dialog and pass their message on, so the
        // consumer receives a string in either case.
        RenveMexApi.create().sendPrintJob(renveMex, request,
                new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String msg) {
                        DialogHelper.hideLoading();
                        resultConsumer.accept(msg);
                    }

                    @Override
                    public void onError(String message) {
                        DialogHelper.hideLoading();
                        resultConsumer.accept(message);
                    }
                });
    }

    public static void printBill(Context context, BillBean bill, RenveMexEntity renveMex, ValueConsumer<String> resultConsumer) {
        // Shown before the request is built; sendPrintRequest is responsible for hiding it.
        DialogHelper.showLoading(context);
        sendPrintRequest(renveMex, bill, resultConsumer);
    }
}
