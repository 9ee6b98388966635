/*
 * Builds bill product lines for the ids in the productIds parameter, one per id and in request
 * order. It reuses BillDataProvider.createProduct for each line, then resets quantities and
 * reshapes the skus and units of each row.
 */
package app.mock;

import android.text.TextUtils;

import app.api2.MockApiHandler;
import app.util.DecimalMath;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.bill.product.BillProductResponse;
import com.welbelor.jdxs.bean.bill.product.UnitsBean;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import java.util.ArrayList;
import java.util.List;

public class BillProductListProvider extends MockApiHandler<BillProductResponse> {
    @Override
    protected BillProductResponse createData() {

        BillProductResponse response = markSuccess(new BillProductResponse());

        String productId;
        int length = 0;
        String[] array = null;

        // The ids arrive joined by "%2C", the percent-encoded comma. A missing or empty parameter
        // leaves the response without data set.
        if (params != null && !TextUtils.isEmpty(productId = params.get("productIds"))) {
            array = productId.split("%2C");
            length = array.length;
        }

        List<BillProduct> products = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < length; i++) {
                // Stripping "id" leaves the index for createProduct: "id7" becomes 7, so the line
                // matches the product listed as id7.
                String pId = array[i].replace("id", "");
                BillProduct product = new BillDataProvider().createProduct(DecimalMath.parseIntPart(pId));
                // Lines start with no quantity and are never donated.
                product.quantity = 0;
                product.setDonate(false);
                product.setBatch(i % 2 == 0);

                // Cycles every four rows: rows 0 and 1 keep their skus with quantities and links
                // cleared, each at the price of the general unit (the line's unit), while rows 2
                // and 3 drop skus and features and keep only the first unit. Batch handling
                // separately alternates on even rows.
                if (i % 4 < 2) {
                    for (SkuEntity sku: product.skus) {
                        sku.setOriginalBillSkuDetailId(null);
                        sku.orderId = null;
                        sku.quantity = 0;
                        sku.price = product.units.get(0).getPrice();
                    }
                } else {
                    product.skus = new ArrayList<>();
                    product.skuNamesTemp = new ArrayList<>();
                    List<UnitsBean> units = product.units;
                    // A null or empty unit list is kept as it is rather than read at index 0.
                    if (units != null && units.size() > 0) {
                        product.units = new ArrayList<>();
                        product.units.add(units.get(0));
                    }
                }

                products.add(product);
            }
            response.setData(products);
        }

        return response;
    }
}
