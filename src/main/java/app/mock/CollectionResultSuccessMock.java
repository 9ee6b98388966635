/*
 * Returns a successful mock collection result whose result string is "success", with a trade
 * number and id from randomString(8); CollectionResultWaitMock differs only in that string.
 */
package app.mock;

import app.api2.MockApiHandler;

import com.welbelor.jdxs.bean.collection.CollectionResultBean;
import com.welbelor.jdxs.bean.collection.CollectionResultResponse;

public class CollectionResultSuccessMock extends MockApiHandler<CollectionResultResponse> {
    @Override
    protected CollectionResultResponse createData() {
        CollectionResultResponse result = markSuccess(new CollectionResultResponse());
        CollectionResultBean bean = new CollectionResultBean();
        bean.result = "success";
        bean.tradeNo = randomString(8);
        bean.id = randomString(8);
        result.setData(bean);
        return result;
    }
}
