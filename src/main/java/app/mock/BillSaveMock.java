package app.mock;

import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.BillBeanResponse;
import com.welbelor.jdxs.database.repository.UserData;

import java.util.Date;

import app.util.GsonUtils;

/**
 * Answers a submitted bill with the bill that was sent (its posted body, read as JSON the way the
 * request carries it), saved: the id "type-0-status" that reads back through the detail mocks, a
 * bill number, the status it was sent with (0 a draft, 2 posted) and, as its handler, the name of
 * the logged-in employee (the user stored at login).
 */
public class BillSaveMock extends BillDataProvider {

    @Override
    protected BillBeanResponse createData() {
        // The body is written to JSON and read back, so it becomes a BillBean whatever object it
        // arrived as.
        BillBean bill = GsonUtils.fromJson2(GsonUtils.toJsonShared(this.data), BillBean.class);
        // The position part is always 0; for example, type 10 sent with status 2 gets the id
        // "10-0-2".
        String id = bill.getBillType() + "-0-" + bill.status;
        bill.setId(id);
        bill.setBillId(id);
        // The number is the bill type plus the current time in milliseconds, so it changes on
        // every save.
        bill.setBillNo("M-" + bill.getBillType() + "-" + new Date().getTime());
        bill.handler = UserData.getUser().getUserName();
        BillBeanResponse response = markSuccess(new BillBeanResponse());
        response.setData(bill);
        return response;
    }
}
