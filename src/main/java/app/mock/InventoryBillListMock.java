package app.mock;

import app.api2.MockApiHandler;
import app.util.DateUtil;
import app.util.DecimalMath;
import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.inventory.InventoryBillBean;
import com.welbelor.jdxs.bean.inventory.InventoryBillResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stocktake bills of a warehouse (warehouseId) or of a stocktake (billId), kept between calls:
 * a warehouse starts with one finished bill and one still recording, a stocktake's records are all
 * finished; bills saved through 687 join their warehouse's list with the status they were saved in.
 */
public class InventoryBillListMock extends MockApiHandler<InventoryBillResponse> {
    private static final Map<String, List<InventoryBillBean>> BILLS = new HashMap<>();

    @Override
    protected InventoryBillResponse createData() {
        InventoryBillResponse response = markSuccess(new InventoryBillResponse());
        String warehouseId = params.get("warehouseId");
        response.setData(new ArrayList<>(warehouseId != null
                ? billsOf(warehouseId, 2, false) : billsOf("bill:" + params.get("billId"), 10, true)));
        return response;
    }

    private List<InventoryBillBean> billsOf(String key, int count, boolean finished) {
        synchronized (BILLS) {
            List<InventoryBillBean> list = BILLS.get(key);
            if (list == null) {
                list = new ArrayList<>();
                // Only the first bill gets type 1, so one bill of that type always appears.
                for (int i = 0; i < count; i++) {
                    InventoryBillBean bean = new InventoryBillBean();
                    if (i == 0) {
                        bean.type = 1;
                    }
                    bean.id = randomString(8);
                    bean.billId = key.startsWith("bill:") ? key.substring(5) : "50-" + key + "-0";
                    bean.billDate = DateUtil.today() + " 12:30:57";
                    // The millisecond clock can repeat within this loop, so bill numbers may collide.
                    bean.billNo = "M-I" + Calendar.getInstance().getTimeInMillis();
                    bean.comment = "单据备注，合并的时候才能添加";
                    bean.handler = "盘点人" + i;
                    bean.warehouseId = key;
                    bean.warehouseName = "四川成都高新库" + i;
                    bean.quantity = randomDecimal(3);
                    // The first bill is finished (1), the others still recording (0).
                    bean.status = finished || i == 0 ? 1 : 0;
                    list.add(bean);
                }
                BILLS.put(key, list);
            }
            return list;
        }
    }

    /**
     * A bill saved by 687: its stored copy takes the saved status, a new one joins its warehouse.
     */
    static void save(BillBean bill, String id) {
        synchronized (BILLS) {
            List<InventoryBillBean> list = BILLS.get(bill.getWarehouseId());
            if (list == null) {
                return;
            }
            for (InventoryBillBean bean : list) {
                if (id.equals(bean.id)) {
                    bean.status = bill.status;
                    return;
                }
            }
            InventoryBillBean bean = new InventoryBillBean();
            bean.id = id;
            bean.billId = list.isEmpty() ? null : list.get(0).billId;
            bean.billDate = DateUtil.today() + " 12:30:57";
            bean.billNo = "M-I" + Calendar.getInstance().getTimeInMillis();
            bean.handler = "盘点人" + list.size();
            bean.warehouseId = bill.getWarehouseId();
            bean.warehouseName = bill.getWarehouseName();
            bean.quantity = DecimalMath.parseDecimal(bill.totalQuantity);
            bean.status = bill.status;
            list.add(bean);
        }
    }
}
