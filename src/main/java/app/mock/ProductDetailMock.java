package app.mock;

import android.text.TextUtils;

import app.api2.MockApiHandler;
import app.util.DecimalMath;

import com.welbelor.jdxs.bean.product.ProductBean;
import com.welbelor.jdxs.bean.product.ProductDetailResponse;

public class ProductDetailMock extends MockApiHandler<ProductDetailResponse> {
    @Override
    protected ProductDetailResponse createData() {
        ProductDetailResponse result = markSuccess(new ProductDetailResponse());
        MockProductResponse mock = new MockProductResponse();
        // The product list's ids are "1111" + row index, so the detail of a listed product matches
        // its row in the non-random fields; any other id gets row 1's fields under its own id.
        String productId = params.get("productId");
        int index = productId != null && productId.startsWith("1111") ? DecimalMath.parseIntPart(productId.substring(4)) : 1;
        ProductBean product = mock.createRow(index, params);
        if (!TextUtils.isEmpty(productId)) {
            product.setId(productId);
        }
        result.setData(product);
        return result;
    }
}
