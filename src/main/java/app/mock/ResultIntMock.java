/*
 * Answers a condition check with a success response whose data is fixed at 1, whatever the
 * parameters.
 */
package app.mock;

import app.api2.MockApiHandler;

import com.welbelor.jdxs.bean.response.ResponseInt;

/**
 * 判断某些条件是否满足
 */
public class ResultIntMock extends MockApiHandler<ResponseInt> {

    @Override
    protected ResponseInt createData() {
        ResponseInt result = markSuccess(new ResponseInt());
        result.setData(1);
        return result;
    }

}
