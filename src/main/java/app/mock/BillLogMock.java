package app.mock;

import app.api2.MockApiHandler;
import com.welbelor.jdxs.bean.response.ResponseString;

/**
 * Answers the bill log request (742) with the log page's path for the requested bill, relative to
 * the host.
 */
public class BillLogMock extends MockApiHandler<ResponseString> {

    @Override
    protected ResponseString createData() {
        ResponseString response = markSuccess(new ResponseString());
        // A missing businessId is appended as the text "null", since string concatenation does not
        // skip it.
        response.setData("saas/sys-log/bill-log.html?businessId=" + params.get("businessId"));
        return response;
    }
}
