/*
 * Builds mock warehouse bill detail, with paginateStatistic receiving this object as both row
 * source and statistic source. Each row takes one of five bill types by index and a status that
 * switches between done and draft every five rows. Each row also gets SKUs from its own
 * BillDataProvider.
 */
package app.mock;

import app.api2.MockApiHandler;
import app.api2.StatisticPageSource;

import com.welbelor.jdxs.bean.warehouse.detail.WarehouseBillDetailItem;
import com.welbelor.jdxs.bean.warehouse.detail.WarehouseBillDetailResponse;
import com.welbelor.jdxs.bean.warehouse.detail.WarehouseBillDetailTotalBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

public class WarehouseBillDetailMock
        extends MockApiHandler<WarehouseBillDetailResponse>
        implements StatisticPageSource<WarehouseBillDetailTotalBean, WarehouseBillDetailItem> {
    @Override
    public WarehouseBillDetailItem createRow(int index, Map<String, String> filter) {
        // A new provider is created for every row.
        BillDataProvider provider = new BillDataProvider();
        int billType;
        // Case 0 shares the default branch, so type 10 also covers any other remainder, such as
        // the negative ones a negative index would give.
        switch (index % 5) {
            case 1:
                billType = 11;
                break;
            case 2:
                billType = 20;
                break;
            case 3:
                billType = 21;
                break;
            case 4:
                billType = 44;
                break;
            case 0:
            default:
                billType = 10;
                break;
        }
        WarehouseBillDetailItem item = new WarehouseBillDetailItem();
        // Every second round of five rows is a draft (0), the others are done (2).
        int status = (index / 5) % 2 == 0 ? 2 : 0;
        // Built from type, index and status, so it stays unique per row. Index 7 gives type 20
        // and id "20-7-0".
        item.id = billType + "-" + index + "-" + status;
        item.billNo = "M-" + billType + "-" + new Date().getTime();
        item.handler = "经手人" + index;
        item.billType = billType;
        item.status = status;
        item.qty = randomString(3);
        item.unitName = "单位" + index;
        // The list object is new for each item, but its elements are whatever the provider's
        // createSkus returned.
        item.skuList = new ArrayList<>(provider.createSkus());
        return item;
    }

    @Override
    protected WarehouseBillDetailResponse createData() {
        return paginateStatistic(new WarehouseBillDetailResponse(), params, this);
    }

    @Override
    public WarehouseBillDetailTotalBean createStatistic(Map<String, String> filter) {
        WarehouseBillDetailTotalBean response = new WarehouseBillDetailTotalBean();
        // Both totals are random and not derived from the rows; only the product name is fixed.
        response.periodTotal = randomString(5);
        response.previousTotal = randomString(5);
        response.productName = "商品名称";
        return response;
    }
}
