/*
 * Builds mock bill list rows, paged through paginate with this object as the row factory. A
 * request "type" of 14 makes every row bill type 14, with status cycling 0 to 4. Any other type
 * makes rows cycle through nine bill types by index, with a status pattern that depends on the
 * type. The row id joins type, index and status.
 */
package app.mock;

import app.api2.MockApiHandler;
import app.api2.RowFactory;
import app.util.DecimalMath;

import com.welbelor.jdxs.bean.bill.list.BillListBean;
import com.welbelor.jdxs.bean.bill.list.BillListResponse;

import java.util.Date;
import java.util.Map;

public class BillListMock
        extends MockApiHandler<BillListResponse>
        implements RowFactory<BillListBean> {
    @Override
    public BillListBean createRow(int index, Map<String, String> filter) {
        // Read from the request params rather than the filter argument, and parsed again for every
        // row.
        int type = DecimalMath.parseIntPart(params.get("type"));
        BillListBean response = new BillListBean();
        response.setAmount(randomString(3));
        int billType;
        if (type != 14) {
            // For a non-negative index, index % 9 is 0 to 8, so the default branch is not taken;
            // index 9 lands on case 0 and type 10.
            switch (index % 9) {
                case 0:
                    billType = 10;
                    // Only type 10 rows get a delivery way, in the range 1 to 4: index 9 gives 9 %
                    // 4 + 1 = 2.
                    response.setDeliveryWay(index % 4 + 1);
                    break;
                case 1:
                    billType = 11;
                    break;
                case 2:
                    billType = 15;
                    break;
                case 3:
                    billType = 20;
                    break;
                case 4:
                    billType = 21;
                    break;
                case 5:
                    billType = 23;
                    break;
                case 6:
                    billType = 44;
                    break;
                case 7:
                    billType = 60;
                    break;
                case 8:
                    billType = 61;
                    break;
                default:
                    billType = 14;
                    break;
            }
        } else {
            billType = 14;
        }
        response.setBillType(billType);
        response.setBillNo("M-" + billType + "-" + new Date().getTime());
        response.setClearingAmount(randomInt(2));
        response.setCustomerName("往来单位名称" + index);
        response.setDeliveryQty(randomInt(2));
        response.setHandler("经手人" + index);
        response.setQty(randomString(3));
        response.setWarehouseName("仓库名称" + index);
        response.setInputWarehouseName("入库仓库名称" + index);
        if (type == 14) {
            response.setStatus(index % 5);
        }
        else if (billType == 44) {
            // Type 44 rows (index 6, 15, 24 and so on) take their status from their block of nine.
            // Block 0 gives 0 and blocks 1 to 3 give 2 to 4, so status 1 never appears. Index 15
            // is block 1, giving status 2.
            int status = index / 9 % 4;
            response.setStatus(status > 0? status + 1 : status);
        }
        else {
            // All other types switch between 0 and 2 by index parity.
            response.setStatus(index % 2 == 0? 0 : 2);
        }
        // Type 44 at index 15 gives "44-15-2".
        response.setId(billType + "-" + index + "-" + response.getStatus());
        return response;
    }

    @Override
    protected BillListResponse createData() {
        return paginate(new BillListResponse(), params, this);
    }
}
