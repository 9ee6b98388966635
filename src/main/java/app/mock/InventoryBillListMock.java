package app.mock;

import android.text.TextUtils;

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
 * they start finished (1); a bill saved through 687 takes the status it was saved in (0 while still
 * recording) and its count, a new one (687, 688) joins its warehouse's list; 691 takes a bill out. A request naming neither
 * answers an error.
 */
public class InventoryBillListMock extends MockApiHandler<InventoryBillResponse> {
    private static final Map<String, List<InventoryBillBean>> BILLS = new HashMap<>();

    @Override
    protected InventoryBillResponse createData() {
        InventoryBillResponse response = markSuccess(new InventoryBillResponse());
        String warehouseId = params.get("warehouseId");
        String billId = params.get("billId");
        if (isMissing(warehouseId) && isMissing(billId)) {
            response.setCode("300");
            response.setMessage("请先选择仓库");
            return response;
        }
        response.setData(new ArrayList<>(!isMissing(warehouseId)
                ? billsOf(warehouseId, 2) : billsOf("bill:" + billId, 10)));
        return response;
    }

    private static boolean isMissing(String id) {
        return TextUtils.isEmpty(id) || "null".equals(id);
    }

    private List<InventoryBillBean> billsOf(String key, int count) {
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
                    bean.status = 1;
                    list.add(bean);
                }
                BILLS.put(key, list);
            }
            return list;
        }
    }

    /**
     * 688: the created bill joins its warehouse's list, still to be counted (0).
     */
    static void autoCreated(String warehouseId) {
        BillBean bill = new BillBean();
        bill.setWarehouseId(warehouseId);
        bill.status = 0;
        save(bill, String.valueOf(System.nanoTime()));
    }

    /**
     * 692: true for a listed bill still to be counted (0) with nothing counted yet, as 688 makes it.
     */
    static boolean uncounted(String id) {
        synchronized (BILLS) {
            for (List<InventoryBillBean> list : BILLS.values()) {
                for (InventoryBillBean bean : list) {
                    if (bean.id.equals(id)) {
                        return bean.status == 0 && bean.quantity == 0;
                    }
                }
            }
            return false;
        }
    }

    /**
     * 691: takes the bill out of its list; false when no list holds it.
     */
    static boolean delete(String id) {
        synchronized (BILLS) {
            for (List<InventoryBillBean> list : BILLS.values()) {
                for (InventoryBillBean bean : list) {
                    if (bean.id.equals(id)) {
                        return list.remove(bean);
                    }
                }
            }
            return false;
        }
    }

    /**
     * A bill saved by 687: its stored copy takes the saved status and count, a new one joins its warehouse.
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
                    bean.quantity = DecimalMath.parseDecimal(bill.totalQuantity);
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
