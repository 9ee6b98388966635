/*
 * Builds a success response around a single totals bean and returns it; nothing from the request
 * is read.
 */
package app.mock;

import app.api2.MockApiHandler;

import com.welbelor.jdxs.bean.main.BillTotalBean;
import com.welbelor.jdxs.bean.main.BillTotalResponse;

/**
 * Today's sales totals: a random amount and a random bill count.
 */
public class BillTotalMock extends MockApiHandler<BillTotalResponse> {
    @Override
    protected BillTotalResponse createData() {
        BillTotalResponse response = markSuccess(new BillTotalResponse());
        BillTotalBean totals = new BillTotalBean();
        // The amount field holds text, so the random number is converted with String.valueOf,
        // while the count already arrives as a string.
        totals.todayAmount = String.valueOf(randomInt(5));
        totals.todayCount = randomString(2);
        response.setData(totals);
        return response;
    }
}
