package app.mock;

import app.api2.MockApiHandler;
import com.welbelor.jdxs.bean.inventory.InventoryAutoCreateBean;
import com.welbelor.jdxs.bean.response.ResponseData;

public class InventoryAutoCreateResponseProvider extends MockApiHandler<ResponseData> {
    @Override
    protected ResponseData createData() {
        ResponseData responseData = markSuccess(new ResponseData());
        // Only an InventoryAutoCreateBean payload with confirm false gets code "1016"; any other
        // payload, including null, gets "200", and a confirmed one adds its bill to the warehouse.
        if (this.data instanceof InventoryAutoCreateBean && !((InventoryAutoCreateBean)this.data).confirm) {
            responseData.setCode("1016");
        } else {
            responseData.setCode("200");
            if (this.data instanceof InventoryAutoCreateBean) {
                InventoryBillListMock.autoCreated(((InventoryAutoCreateBean) this.data).warehouseId);
            }
        }
        return responseData;
    }
}
