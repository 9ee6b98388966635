/*
 * Returns a successful mock product id index of 1000 entries, indexes 0 to 999. Each entry joins
 * "10", a name prefix and "9527" with the index, so index 12 gives id "1012" and "952712".
 */
package app.mock;

import app.api2.MockApiHandler;

import com.welbelor.jdxs.bean.product.ProductIDResponse;
import com.welbelor.jdxs.database.entity.ProductIndexEntity;

import java.util.ArrayList;
import java.util.List;

public class ProductIdListMock extends MockApiHandler<ProductIDResponse> {
    @Override
    protected ProductIDResponse createData() {
        ProductIDResponse result = markSuccess(new ProductIDResponse());
        List<ProductIndexEntity> response = new ArrayList<>();
        for (int index = 0; index < 1000; index++) {
            response.add(
                    new ProductIndexEntity("10" + index, "Product商品名称" + index, "9527" + index)
            );
        }
        result.setData(response);
        return result;
    }
}
