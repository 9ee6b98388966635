/*
 * Supplies the products of a merged stocktake: paginateStatistic combines rows from createRow with
 * one bill header from createStatistic. Rows carry index-based ids and names plus random quantity,
 * barcode and stock strings. The header is a fixed bill with today's date, a time-based number and
 * a random total quantity.
 */
package app.mock;

import app.api2.MockApiHandler;
import app.api2.StatisticPageSource;
import app.util.DateUtil;

import com.welbelor.jdxs.bean.inventory.ValroZoBean;
import com.welbelor.jdxs.bean.inventory.ValroZoBillBean;
import com.welbelor.jdxs.bean.inventory.ValroZoResponse;

import java.util.Date;
import java.util.Map;

/**
 * 合并盘点单的盘点商品
 */
public class ValroZoMock extends MockApiHandler<ValroZoResponse> implements StatisticPageSource<ValroZoBillBean, ValroZoBean> {

    @Override
    public ValroZoBean createRow(int i, Map<String, String> p) {
        ValroZoBean valroZoBean = new ValroZoBean();
        // "id" + i is the same product id form the other product mocks use.
        valroZoBean.productId = "id" + i;
        valroZoBean.productName = "商品名称" + i;
        valroZoBean.quantity = randomString(3);
        valroZoBean.unitName = "单位" + i;
        valroZoBean.barcode = randomString(9);
        valroZoBean.stock = randomString(2);
        valroZoBean.model = "型号" + i;
        valroZoBean.standard = "规格" + i;
        return valroZoBean;
    }

    @Override
    protected ValroZoResponse createData() {
        return paginateStatistic(new ValroZoResponse(), params, this);
    }

    @Override
    public ValroZoBillBean createStatistic(Map<String, String> p) {
        ValroZoBillBean valroZoBillBean = new ValroZoBillBean();
        // The header always reports bill "50-0-0", the id InventorySummaryMock gives its row 0,
        // since p is not read.
        valroZoBillBean.billId = "50-0-0";
        valroZoBillBean.billNo = "M-50-" + (new Date().getTime());
        valroZoBillBean.warehouseId = "warehouseId";
        valroZoBillBean.warehouseName = "仓库名称";
        // The total quantity is random, not the sum of the rows' quantities.
        valroZoBillBean.quantity = randomString(5);
        valroZoBillBean.billDate = DateUtil.today();
        valroZoBillBean.handler = "制单人";
        valroZoBillBean.comment = "盘点单据备注";
        return valroZoBillBean;
    }
}
