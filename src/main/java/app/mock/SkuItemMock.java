/*
 * Echoes back the request body when it is a SkuItemBean.
 */
package app.mock;

import app.api2.MockApiHandler;
import com.welbelor.jdxs.bean.product.spu.SkuItemBean;
import com.welbelor.jdxs.bean.product.spu.SkuItemResponse;

public class SkuItemMock extends MockApiHandler<SkuItemResponse> {
    @Override
    protected SkuItemResponse createData() {
        SkuItemResponse called = this.markSuccess(new SkuItemResponse());
        SkuItemBean skuItem = null;
        // Any other data, including null, leaves the response marked successful but with no data
        // set.
        if (this.data instanceof SkuItemBean) {
            skuItem = (SkuItemBean) this.data;
            called.setData(skuItem);
        }

        return called;
    }
}
