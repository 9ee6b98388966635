/*
 * Builds twenty mock settlement bills that cycle through four bill types. createBills supplies
 * this endpoint's payload, and SettlementClientMock also calls it for its product list. Each id
 * encodes the type and the loop index, so the detail mock can recover both from the id alone.
 */
package app.mock;

import app.api2.MockApiHandler;

import com.welbelor.jdxs.bean.settlement.SettlementClientBillBean;
import com.welbelor.jdxs.bean.settlement.SettlementClientBillResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SettlementClientBillMock extends MockApiHandler<SettlementClientBillResponse> {
    @Override
    protected SettlementClientBillResponse createData() {
        SettlementClientBillResponse result = markSuccess(new SettlementClientBillResponse());

        result.setData(createBills());
        return result;
    }

    public List<SettlementClientBillBean> createBills() {
        List<SettlementClientBillBean> list = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            SettlementClientBillBean data = new SettlementClientBillBean();

            // region mock number
            int u = i % 4;
            int type;
            // i % 4 picks types 10, 11, 21, 20 in turn, and types 11 and 20 get a negated payable
            // amount. For example, i = 5 gives u = 1, type 11 and a negative amount. The default
            // branch cannot run, since u is always 0 to 3.
            switch (u) {
                case 0:
                    type = 10;
                    data.payableAmount = randomDecimal(3);
                    break;
                case 1:
                    type = 11;
                    data.payableAmount = -randomDecimal(3);
                    break;
                case 2:
                    type = 21;
                    data.payableAmount = randomDecimal(3);
                    break;
                case 3:
                    type = 20;
                    data.payableAmount = -randomDecimal(3);
                    break;
                default:
                    type = 0;
            }

            // The id has the form "type-index-2", which SettlementClientMock splits on '-'. For
            // example, i = 6 gives "21-6-2".
            data.id = type + "-" + i + "-2";
            data.billType = type;
            // The bill number ends in the current time in milliseconds, so bills built within the
            // same millisecond can share it.
            data.billNo = "M-" + type + "-" + new Date().getTime();
            data.amount = randomDecimal(4);
            // endregion

            list.add(data);
        }
        return list;
    }
}
