/*
 * Answers with an empty generic ResponseBean that has only been passed through markSuccess and
 * carries no data.
 */
package app.mock;

import app.api2.MockApiHandler;
import com.welbelor.jdxs.bean.response.ResponseBean;

public class BeanResponseMock extends MockApiHandler<ResponseBean> {
    @Override
    protected ResponseBean createData() {
        return markSuccess(new ResponseBean<>());
    }
}
