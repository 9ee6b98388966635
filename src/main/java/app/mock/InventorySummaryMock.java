/*
 * Lists stocktake bills as paginated rows from createRow. Each row's bill id encodes its index and
 * merge status, its quantity follows a three-way cycle of gain, loss and break-even, and its
 * status alternates between merged and not merged.
 */
package app.mock;

import app.api2.MockApiHandler;
import app.api2.RowFactory;
import app.util.DateUtil;

import com.welbelor.jdxs.bean.inventory.InventorySummaryBean;
import com.welbelor.jdxs.bean.inventory.InventorySummaryResponse;

import java.util.Date;
import java.util.Map;

/**
 * 盘点单据列表
 */
public class InventorySummaryMock extends MockApiHandler<InventorySummaryResponse> implements RowFactory<InventorySummaryBean> {

    @Override
    public InventorySummaryBean createRow(int i, Map<String, String> p) {
        InventorySummaryBean summary = new InventorySummaryBean();
        // Example: row 7 gets "50-7-1"; the last part equals the status set below, since both are
        // i % 2.
        summary.billId = "50" + "-" + i + "-" + (i % 2);
        summary.billDate = DateUtil.today();
        // Bill numbers come from the current time in milliseconds, so rows built in the same
        // millisecond share a number.
        summary.billNo = "M-50-" + (new Date().getTime());
        summary.comment  = "单据备注，合并的时候才能添加";
        summary.handler = "盘点人、盘点人";
        summary.warehouseId  = "116944747939106819";

        summary.warehouseName = "四川成都高新库"+i;
        summary.money =  randomDecimal(3);
        // Rows 0, 3 and 6 gain, rows 1, 4 and 7 lose by the negated value, and rows 2, 5 and 8
        // break even at 0; money stays random in all three cases.
        switch (i % 3) {
            case 1:
                // 亏损
                summary.quantity  = randomDecimal(3);
                summary.quantity  *= (-1);
                break;
            case 0:
                // 盈利
                summary.quantity  = randomDecimal(3);
                break;
            case 2:
                // 持平
                summary.quantity  = 0;
                break;
        }
        summary.status  = i % 2;//1:已合并无法再次合并 0:未合并可以合并
        return summary;
    }

    @Override
    protected InventorySummaryResponse createData() {
        return paginate(new InventorySummaryResponse(), params, this);
    }
}
