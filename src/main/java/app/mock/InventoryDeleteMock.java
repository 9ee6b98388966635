package app.mock;

import app.api2.MockApiHandler;
import com.welbelor.jdxs.bean.response.ResponseBean;

/**
 * 691: deletes the stocktake bill named by the id; a bill no list holds (gone already) is an error.
 */
public class InventoryDeleteMock extends MockApiHandler<ResponseBean> {
    @Override
    protected ResponseBean createData() {
        ResponseBean response = markSuccess(new ResponseBean<>());
        // When the list holds no bill with this id, the success answer becomes code 300 with its
        // message.
        if (!InventoryBillListMock.delete(params.get("id"))) {
            response.setCode("300");
            response.setMessage("盘点单不存在或已删除");
        }
        return response;
    }
}
