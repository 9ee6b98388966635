/*
 * Answers with code 203 and a failure message; setting the code after markSuccess means 203 is
 * what the response carries.
 */
package app.mock;

import app.api2.MockApiHandler;
import com.welbelor.jdxs.bean.response.ResponseString;

public class MockShippingFailureResponse extends MockApiHandler<ResponseString> {
    @Override
    protected ResponseString createData() {
        ResponseString response = markSuccess(new ResponseString());
        response.setCode("203");
        response.setMessage("发物流失败");
        return response;
    }
}
