/*
 * Returns a successful mock collection result whose result string is "wait", with a trade number
 * and id from randomString(8); CollectionResultSuccessMock differs only in that string.
 */
package app.mock;

import app.api2.MockApiHandler;

import com.welbelor.jdxs.bean.collection.CollectionResultBean;
import com.welbelor.jdxs.bean.collection.CollectionResultResponse;

public class CollectionResultWaitMock extends MockApiHandler<CollectionResultResponse> {
    @Override
    protected CollectionResultResponse createData() {
        CollectionResultResponse result = markSuccess(new CollectionResultResponse());
        CollectionResultBean bean = new CollectionResultBean();
        bean.result = "wait";
        bean.tradeNo = randomString(8);
        bean.id = randomString(8);
        result.setData(bean);
        return result;
    }
}
