/*
 * Returns a new ResponseInt passed through markSuccess, with randomInt(2) as its data; params are
 * not read.
 */
package app.mock;

import app.api2.MockApiHandler;
import com.welbelor.jdxs.bean.response.ResponseInt;

public class IntResponseMock extends MockApiHandler<ResponseInt> {
    @Override
    protected ResponseInt createData() {
        ResponseInt response = markSuccess(new ResponseInt());
        response.setData(randomInt(2)); // int随机数

        return response;
    }
}
