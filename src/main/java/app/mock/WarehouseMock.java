/*
 * Returns five mock warehouses in a response passed through markSuccess, without pagination or any
 * use of params.
 */
package app.mock;

import app.api2.MockApiHandler;
import com.welbelor.jdxs.bean.info.WarehouseBean;
import com.welbelor.jdxs.bean.info.WarehouseResponse;

import java.util.ArrayList;
import java.util.List;

public class WarehouseMock extends MockApiHandler<WarehouseResponse> {

    @Override
    protected WarehouseResponse createData() {
        WarehouseResponse res = this.markSuccess(new WarehouseResponse());
        List<WarehouseBean> warehouseList = new ArrayList<>();
        // Ids and names follow the loop index, from "id0" to "id4", and the count is fixed at
        // five.
        for (int i = 0; i < 5; i++) {
            WarehouseBean warehouse = new WarehouseBean();
            warehouse.setId("id" + i);
            warehouse.setName("仓库" + i);
            warehouseList.add(warehouse);
        }
        res.setData(warehouseList);

        return res;
    }
}
