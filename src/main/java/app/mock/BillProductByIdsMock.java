/*
 * Answers a request for products by id: the "productIds" parameter, still URL-encoded with "%2C"
 * between ids, is split into numeric ids, and one BillDataProvider product per id is returned in a
 * success response, in request order.
 */
package app.mock;

import app.api2.MockApiHandler;
import app.util.DecimalMath;

import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.bill.product.BillProductResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 通过商品id集合请求商品
 */
public class BillProductByIdsMock extends MockApiHandler<BillProductResponse> {

    @Override
    protected BillProductResponse createData() {
        String productIds = params.get("productIds");
        // Example: "id3%2Cid7" splits into "id3" and "id7", which become 3 and 7.
        String[] split = productIds.split("%2C");
        List<Integer> ids = new ArrayList<>();
        if (split.length > 0) {
            for (String s : split) {
                // The "id" prefix is removed before parsing, so "id12" becomes 12.
                ids.add(DecimalMath.parseIntPart(s.replace("id", "")));
            }
        }
        BillDataProvider provider = new BillDataProvider();
        BillProductResponse response = markSuccess(new BillProductResponse());
        List<BillProduct> products = new ArrayList<>();
        for(int id:ids){
            products.add(provider.createProduct(id));
        }
        response.setData(products);
        return response;
    }
}
