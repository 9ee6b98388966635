package app.mock;

import app.api2.MockApiHandler;

import com.welbelor.jdxs.bean.product.ProductDetailResponse;

public class ProductDetailMock extends MockApiHandler<ProductDetailResponse> {
    @Override
    protected ProductDetailResponse createData() {
        ProductDetailResponse result = markSuccess(new ProductDetailResponse());
        MockProductResponse mock = new MockProductResponse();
        // Reuses the product list row builder with index 1, so the detail matches row 1 of that
        // list in its non-random fields.
        result.setData(mock.createRow(1, params));
        return result;
    }
}
