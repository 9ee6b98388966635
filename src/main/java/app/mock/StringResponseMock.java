/*
 * Answers with a new ResponseString passed through markSuccess, whose data comes from
 * UuidUtils.generateUuid on every call; params are not read.
 */
package app.mock;

import app.api2.MockApiHandler;
import app.util.UuidUtils;
import com.welbelor.jdxs.bean.response.ResponseString;

public class StringResponseMock extends MockApiHandler<ResponseString> {

    @Override
    protected ResponseString createData() {
        ResponseString response = markSuccess(new ResponseString());
        response.setData(UuidUtils.generateUuid()); // uuid

        return response;
    }
}
