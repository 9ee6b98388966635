/*
 * Serves paged sales order headers. createData hands the request params and this row factory to
 * paginate, and createRow builds each header.
 */
package app.mock;

import app.api2.MockApiHandler;
import app.api2.RowFactory;
import app.util.DateUtil;
import app.util.DecimalMath;
import com.welbelor.jdxs.bean.bill.order.BillOrderHeaderBean;
import com.welbelor.jdxs.bean.bill.order.BillOrderHeaderResponse;

import java.util.Date;
import java.util.Map;

public class BillOrderHeaderProvider extends MockApiHandler<BillOrderHeaderResponse> implements RowFactory<BillOrderHeaderBean> {


    @Override
    public BillOrderHeaderBean createRow(int position, Map<String, String> params) {
        DecimalMath.parseIntPart(this.params.get("type"));
        BillOrderHeaderBean orderHeader;
        orderHeader = new BillOrderHeaderBean();
        orderHeader.setAmount(randomString(3));
        orderHeader.setBillNo("M-14-" + new Date().getTime());
        orderHeader.setLackQty(randomString(2));
        // The id follows the bill id form type-position-status, here with type 14 and status 2, so
        // BillDataProvider can rebuild a bill of the same type and status from it. Position 3
        // gives "14-3-2".
        orderHeader.setId("14-" + position + "-2");
        orderHeader.setComment("销售订单单据备注");
        orderHeader.setBillDate(DateUtil.today());
        return orderHeader;
    }

    @Override
    protected BillOrderHeaderResponse createData() {
        return paginate(new BillOrderHeaderResponse(),params,this);
    }
}
