/*
 * Static helpers that format bill product prices, read a field from the first batch of a product
 * index entry, and compute a product's discounted price, amount and display formula. Each batch
 * getter uses the same guard: a null entry or a null or empty batch list gives an empty string,
 * and otherwise the field of batch zero is returned as stored.
 */
package app.bill3;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillProductIndexBean;
import com.welbelor.jdxs.bean.bill.product.BatchBean;
import com.welbelor.jdxs.bean.bill.product.BillProduct;

import java.util.List;

import app.util.AppResources;
import app.util.DecimalMath;

public class BillProductHelper {

    /**
     * Puts the price_symbol string resource in front of the normalized price text.
     */
    public static String formatPrice(String price) {
        return AppResources.getString(R.string.price_symbol) + DecimalMath.normalizePriceString(price);
    }

    public static String getFirstBatchNo(BillProductIndexBean indexBean) {
        if (indexBean == null) {
            return "";
        }
        List<BatchBean> batchList = indexBean.getBatchList();
        if (batchList == null || batchList.size() == 0) {
            return "";
        }
        // Only the first batch is read and later batches are ignored; a null batch number is
        // returned unchanged.
        return batchList.get(0).getBatchNo();
    }

    public static String getFirstBatchCustomerName(BillProductIndexBean indexBean) {
        if (indexBean == null) {
            return "";
        }
        List<BatchBean> batchList = indexBean.getBatchList();
        if (batchList == null || batchList.size() == 0) {
            return "";
        }
        return batchList.get(0).getCustomerName();
    }

    public static String getFirstBatchProduceDate(BillProductIndexBean indexBean) {
        if (indexBean == null) {
            return "";
        }
        List<BatchBean> batchList = indexBean.getBatchList();
        if (batchList == null || batchList.size() == 0) {
            return "";
        }
        return batchList.get(0).getProduceDate();
    }

    /**
     * Changes the product in place, setting discountPrice, amount and formulaShow; a null product
     * is skipped.
     */
    public static void fillAmounts(BillProduct product) {
        if (product == null) {
            return;
        }
        // A discount of 0 is treated as 100, meaning full price, and that value is written back to
        // the product.
        if (product.discount == 0) {
            product.discount = 100;
        }
        // The discount is a percentage: price 20, discount 85 and quantity 3 give a discount price
        // of 17 and an amount of 51.
        double discountPrice = DecimalMath.multiply2(product.price, DecimalMath.divide2(product.discount, 100));
        // The formula text uses a literal ¥ sign, not the resource symbol that formatPrice uses.
        String formulaStr = "¥" + DecimalMath.formatPrice(discountPrice) + " X " + DecimalMath.formatQuantity(product.quantity) + " = ¥"
                + DecimalMath.formatAmount(DecimalMath.multiply2(discountPrice, product.quantity));
        product.formulaShow = formulaStr;
        product.discountPrice = discountPrice;
        product.amount = DecimalMath.multiply2(discountPrice, product.quantity);
    }

    public static String getFirstBatchValidDate(BillProductIndexBean indexBean) {
        if (indexBean == null) {
            return "";
        }
        List<BatchBean> batchList = indexBean.getBatchList();
        if (batchList == null || batchList.size() == 0) {
            return "";
        }
        return batchList.get(0).getValidDate();
    }
}
