/*
 * Produces paginated lists of ordinary product rows for stocktake and sales bills: createData
 * passes the request params and this class, as the RowFactory, to paginate. Each row's id, name
 * and image come from its index i, its stock and daily figures are random strings, and its
 * batches, units, SKU names and SKUs come from a fresh BillDataProvider. BillProductIndexSkuMock
 * and BillProductTopMock build their rows through this same createRow.
 */
package app.mock;

import app.api2.MockApiHandler;
import app.api2.RowFactory;

import com.welbelor.jdxs.bean.bill.BillProductIndexBean;
import com.welbelor.jdxs.bean.bill.BillProductIndexResponse;

import java.util.Map;

/**
 * 获取普通商品数据（盘点商品，销售单据商品）
 */
public class BillProductIndexMock extends MockApiHandler<BillProductIndexResponse> implements RowFactory<BillProductIndexBean> {

    @Override
    public BillProductIndexBean createRow(int i, Map<String, String> p) {
        BillProductIndexBean productIndexBean = new BillProductIndexBean();
        productIndexBean.setBatch(true);    //是否开启多批次
        // The "id" + i form is the one BillProductByIdsMock strips back to an integer.
        productIndexBean.setId("id" + i);   //商品id
        productIndexBean.setBarcode("123465879");   //商品编码
        productIndexBean.setName("商品名称" + i);   //商品名称
        // The picture number is 2000 + i, so row 5 points at picture 2005.
        productIndexBean.setImageUrl("http://seopic.699pic.com/photo/40010/"+(2000+i)+".jpg_wh1200.jpg"); //商品图片
        productIndexBean.setStock(randomString(3));  //当前库存
        productIndexBean.setSales(randomString(3));  //今日售出
        productIndexBean.setBuyPrice(randomString(3));  //今日进货
        productIndexBean.setBuyAmount(randomString(3));  //今日进货金额
        productIndexBean.setLowestStock(randomString(3));  //最低库存
        productIndexBean.setGeneralUnitId("001");   //通用计算单位
        BillDataProvider provider = new BillDataProvider();
        productIndexBean.setBatchList(provider.createBatches());
        productIndexBean.setUnits(provider.createUnits());
        productIndexBean.setSkuNames(provider.createFeatures());
        productIndexBean.setSkuList(provider.createSkus());
        return productIndexBean;
    }

    @Override
    protected BillProductIndexResponse createData() {
        return paginate(new BillProductIndexResponse(), params, this);
    }
}
