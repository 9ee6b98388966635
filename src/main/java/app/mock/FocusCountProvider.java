/*
 * Answers every focus-count request with the same fixed pair, 42035 for last and 8547521 for
 * total, whatever the parameters.
 */
package app.mock;

import app.api2.MockApiHandler;
import com.welbelor.jdxs.bean.main.home.FocusCountBean;
import com.welbelor.jdxs.bean.main.home.FocusCountResponse;

public class FocusCountProvider extends MockApiHandler<FocusCountResponse> {
    @Override
    protected FocusCountResponse createData() {
        FocusCountResponse response = markSuccess(new FocusCountResponse());

        FocusCountBean bean = new FocusCountBean();
        bean.setLast(42035L);
        bean.setTotal(8547521L);
        response.setData(bean);
        return response;
    }
}
