/*
 * Builds a single online-stock product answer and wraps it in a response passed through
 * markSuccess. The product carries five SKU rows. Request params are not read, so calls differ
 * only in the random quantity strings.
 */
package app.mock;

import app.api2.MockApiHandler;
import com.welbelor.jdxs.bean.product.online.OnlineBean;
import com.welbelor.jdxs.bean.product.online.OnlineResponse;
import com.welbelor.jdxs.bean.product.online.OnlineSkuBean;

import java.util.ArrayList;

public class MockOnlineResponse extends MockApiHandler<OnlineResponse> {
    @Override
    protected OnlineResponse createData() {
        com.welbelor.jdxs.bean.product.online.OnlineResponse response = markSuccess(new com.welbelor.jdxs.bean.product.online.OnlineResponse());
        OnlineBean bean = new com.welbelor.jdxs.bean.product.online.OnlineBean();
        bean.productId = "productId";
        bean.productName = "商品名称";
        bean.skuName = "SKU名称";
        bean.qty = randomString(3);
        bean.openableQty = randomString(3);
        bean.virtualQty = randomString(3);
        bean.skuList = new ArrayList<>();
        // Five SKUs, with n from 0 to 4, so ids run id0 to id4 and skuid0 to skuid4; for n = 0 the
        // name is sku00/sku10.
        for (int n = 0; n < 5; n++) {
            OnlineSkuBean skuBean = new OnlineSkuBean();
            skuBean.setId("id" + n);
            skuBean.setLackQty(randomString(2));
            skuBean.setQty(randomString(2));
            skuBean.setSkuId("skuid" + n);
            skuBean.setSkuName("sku0" + n + "/sku1" + n);
            skuBean.setVirtualQty(randomString(2));
            skuBean.setOpenableQty(randomString(2));
            bean.skuList.add(skuBean);
        }
        response.setData(bean);
        return response;
    }
}
