/*
 * Mocks the detail of one settlement bill. It parses a billId of the form made by
 * SettlementClientBillMock into a bill type and an index. It then fills a success response whose
 * dates, names and ids derive from those two numbers, with accounts from AccountsMock. For types
 * other than 60 and 61 it also adds a product list from SettlementClientBillMock.
 */
package app.mock;

import app.api2.MockApiHandler;
import app.util.DateUtil;
import app.util.DecimalMath;

import com.welbelor.jdxs.bean.settlement.SettlementClientBean;
import com.welbelor.jdxs.bean.settlement.SettlementClientResponse;

import java.util.Date;

public class SettlementClientMock extends MockApiHandler<SettlementClientResponse> {
    @Override
    protected SettlementClientResponse createData() {
        int billType;
        int index;
        String billId = params.get("billId");
        // params must hold billId. An id without '-' falls back to type 0 and index 0. For
        // example, "11-5-2" gives type 11 and index 5.
        String[] split = billId.split("-");
        if (split.length > 1) {
            billType = DecimalMath.parseIntPart(split[0]);
            index = DecimalMath.parseIntPart(split[1]);
        } else {
            billType = 0;
            index = 0;
        }

        SettlementClientResponse result = markSuccess(new SettlementClientResponse());

        SettlementClientBean data = new SettlementClientBean();
        // region mock number
        data.accounts = new AccountsMock().createAccounts(true);
        data.billType = billType;
        // The index sets the bill date that many days back and numbers every name and id below.
        data.billDate = DateUtil.daysAgo(index);
        data.customerName = "往来单位名称" + index;
        data.chargeId = "chargeId" + index;
        data.chargeName = "费用名称" + index;
        data.customerId = "customerId" + index;
        data.clearingAmount = randomDecimal(3);
        data.comment = "单据备注" + index;
        data.billNo = "M-" + billType + "-" + new Date().getTime();
        data.id = "id" + index;
        data.clearingStatus = 0;

        // Types 60 and 61 get no products list.
        if (billType != 60 && billType != 61) {
            data.products = new SettlementClientBillMock().createBills();
        }
        // endregion

        result.setData(data);
        return result;
    }
}
