package app.mock;

import app.api2.MockApiHandler;
import app.util.DateUtil;
import com.welbelor.jdxs.bean.inventory.InventoryBillBean;
import com.welbelor.jdxs.bean.inventory.InventoryBillResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Builds ten fake inventory bills in memory for list screens.
 */
public class InventoryBillListMock extends MockApiHandler<InventoryBillResponse> {
    @Override
    protected InventoryBillResponse createData() {
        InventoryBillResponse response = markSuccess(new InventoryBillResponse());
        List<InventoryBillBean> list = new ArrayList<>();
        // Only the first bill gets type 1, so one bill of that type always appears.
        for (int i = 0; i < 10; i++) {
            InventoryBillBean bean = new InventoryBillBean();
            if (i == 0) {
                bean.type = 1;
            }
            bean.id = randomString(8);
            bean.billDate = DateUtil.today() + " 12:30:57";
            // The millisecond clock can repeat within this loop, so bill numbers may collide.
            bean.billNo = "M-I" + Calendar.getInstance().getTimeInMillis();
            bean.comment = "单据备注，合并的时候才能添加";
            bean.handler = "盘点人" + i;
            bean.warehouseId = "warehouseId" + i;
            bean.warehouseName = "四川成都高新库" + i;
            bean.quantity = randomDecimal(3);
            // Alternates status 0 and 1, starting with 0.
            bean.status = i % 2;
            list.add(bean);
        }
        response.setData(list);
        return response;
    }
}
