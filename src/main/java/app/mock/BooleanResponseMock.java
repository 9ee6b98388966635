package app.mock;

import app.api2.MockApiHandler;

import com.welbelor.jdxs.bean.response.ResponseBoolean;

/**
 * Answers "is it in use" checks with false, so units and SKUs stay editable.
 */
public class BooleanResponseMock extends MockApiHandler<ResponseBoolean> {
    @Override
    protected ResponseBoolean createData() {
        ResponseBoolean response = markSuccess(new ResponseBoolean());
        response.setData(false);
        return response;
    }
}
